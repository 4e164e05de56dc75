/*
 * Starts QuizActivity for the level after this one. It passes the result screen's trimmed sub id
 * and quiz type, the trimmed sub-category, and allLevels copied from the result activity's own
 * intent, defaulting to 1.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.ResultActivity;

public final class NextLevelClickListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final String subCatType;
    public final int level;
    public final String setName;

    public NextLevelClickListener(ResultActivity activity, String subCatType, int level, String setName) {
        this.activity = activity;
        this.subCatType = subCatType;
        this.level = level;
        this.setName = setName;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), QuizActivity.class);
        intent.putExtra("QuizSubId", activity.quizSubId.trim());
        intent.putExtra("SubCatType", subCatType.trim());
        intent.putExtra("quizORcAffairs", activity.quizType.trim());
        // Level 3 launches level 4; the level is incremented numerically.
        intent.putExtra("level", level + 1);
        // This appends the literal text "+1", so "Set 2" is sent as "Set 2+1" and not as a new
        // number.
        intent.putExtra("setName", setName + "+1");
        intent.putExtra("allLevels", activity.getIntent().getIntExtra("allLevels", 1));
        view.getContext().startActivity(intent);
    }
}
