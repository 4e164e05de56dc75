/*
 * Restarts a quiz from the result screen with the same settings. It rebuilds the QuizActivity
 * intent from the result activity's subcategory id and quiz type, plus the subcategory type, level
 * and set name captured when the listener was made.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.ResultActivity;

public final class RetryQuizListener implements View.OnClickListener {

    public final ResultActivity resultActivity;
    public final String subCatType;
    public final int level;
    public final String setName;

    public RetryQuizListener(ResultActivity resultActivity, String subCatType, int level, String setName) {
        this.resultActivity = resultActivity;
        this.subCatType = subCatType;
        this.level = level;
        this.setName = setName;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), QuizActivity.class);
        // The three string ids are trimmed of surrounding whitespace, and none may be null.
        // setName is passed as it is.
        intent.putExtra("QuizSubId", resultActivity.quizSubId.trim());
        intent.putExtra("SubCatType",subCatType.trim());
        intent.putExtra("quizORcAffairs", resultActivity.quizType.trim());
        intent.putExtra("level",level);
        intent.putExtra("setName", setName);
        // The level count is copied from the result screen's own intent; if it was never set, 1 is
        // used.
        intent.putExtra("allLevels", resultActivity.getIntent().getIntExtra("allLevels", 1));
        // The click's view context is used to start the quiz activity.
        v.getContext().startActivity(intent);
    }
}
