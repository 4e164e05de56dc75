package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;

public final class ResumeQuizClickListener implements View.OnClickListener {
    public final QuizActivity quizActivity;

    public ResumeQuizClickListener(QuizActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onClick(View view) {
        // Starts the timer stopped by PauseQuizClickListener, closes the dialog and disables any
        // further pausing.
        quizActivity.countdownTimer.start();
        quizActivity.pauseDialog.dismiss();
        quizActivity.binding.pauseButton.setEnabled(false);
    }
}
