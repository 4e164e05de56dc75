/*
 * Opens the quiz level screen for one set, passing four of its QuizSetInfo strings as extras;
 * unlike the all-levels listener it sends no allLevels count.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizLevelActivity;

public final class QuizLevelClickListener implements View.OnClickListener {

    public final QuizSetInfo quizSetInfo;

    public QuizLevelClickListener(QuizSetInfo quizSetInfo) {
        this.quizSetInfo = quizSetInfo;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's own context starts the activity, so the listener needs no activity
        // reference.
        Intent intent = new Intent(view.getContext(), QuizLevelActivity.class);
        intent.putExtra("QuizSubId", quizSetInfo.quizSubId);
        intent.putExtra("SubCatType", quizSetInfo.subCategoryType);
        intent.putExtra("quizORcAffairs", quizSetInfo.quizOrCurrentAffairs);
        intent.putExtra("setName", quizSetInfo.setName);
        view.getContext().startActivity(intent);
    }
}
