/*
 * Leaves the quiz for the screen it came from, chosen by quiz type. A "quiz" type returns to the
 * level list with its subcategory details; any other type returns to the subcategory list keyed by
 * month. It then stops both timers, finishes the task's activities, and resets the static quiz
 * state.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.QuizLevelActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class QuizNavigationListener implements View.OnClickListener{

    public final QuizActivity activity;

    public QuizNavigationListener(QuizActivity quizActivity){
        this.activity = quizActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // quizOrCAffairs must not be null. Any value other than exactly "quiz" takes the else
        // branch.
        if (activity.quizOrCAffairs.equals("quiz")) {
            intent = new Intent(activity, QuizLevelActivity.class);
            intent.putExtra("QuizSubId", activity.quizSubId);
            intent.putExtra("SubCatType", activity.subCatType);
            intent.putExtra("quizORcAffairs", activity.quizOrCAffairs);
        } else{
            intent = new Intent(activity, QuizSubCategoryActivity.class);
            // In this branch, quizSubId is passed as the month id.
            intent.putExtra("monthId", activity.quizSubId);
        }
        activity.startActivity(intent);
        // Both timers are cancelled so neither fires after the quiz screen is gone.
        activity.countdownTimer.cancel();
        activity.feedbackTimer.cancel();
        activity.finishAffinity();
        // Called last, after the quiz screen has been told to finish.
        QuizActivity.resetQuizState(activity);
    }

}
