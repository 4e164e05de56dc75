/*
 * Closes the quiz screen's exitDialog when the clicked view is tapped; it does nothing else.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;

public final class DismissQuizDialogListener implements View.OnClickListener {
    public final QuizActivity activity;

    public DismissQuizDialogListener(QuizActivity quizActivity){
        this.activity = quizActivity;
    }

    @Override
    public void onClick(View v) {
        // Dismisses rather than cancels, so any cancel listener on the dialog does not run.
        activity.exitDialog.dismiss();
    }
}
