package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;

public final class QuizStartListener2 implements View.OnClickListener {
    public final QuizActivity quizActivity;

    public QuizStartListener2(QuizActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onClick(View view) {
        // Starts the timer stopped by QuizCancelListener2, closes the dialog and disables any
        // further pausing.
        quizActivity.countdownTimer.start();
        quizActivity.cancelDialog.dismiss();
        quizActivity.binding.pauseButton.setEnabled(false);
    }
}
