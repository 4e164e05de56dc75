/*
 * Opens the quiz level screen for one set, copying its identifiers from the QuizSetInfo into
 * intent extras plus the total level count as an int.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizLevelActivity;

public final class QuizLevelAllClickListener implements View.OnClickListener {

    public final QuizSetInfo quizSetInfo;

    public QuizLevelAllClickListener(QuizSetInfo quizSetInfo) {
        this.quizSetInfo = quizSetInfo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), QuizLevelActivity.class);
        intent.putExtra("QuizSubId", quizSetInfo.quizSubId);
        intent.putExtra("SubCatType", quizSetInfo.subCategoryType);
        intent.putExtra("quizORcAffairs", quizSetInfo.quizOrCurrentAffairs);
        intent.putExtra("setName", quizSetInfo.setName);
        // parseInt throws NumberFormatException if allLevels is null or not a decimal number;
        // nothing here catches it, so the screen never opens.
        intent.putExtra("allLevels", Integer.parseInt(quizSetInfo.allLevels));
        view.getContext().startActivity(intent);
    }
}
