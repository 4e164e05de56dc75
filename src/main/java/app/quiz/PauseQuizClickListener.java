package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;

public final class PauseQuizClickListener implements View.OnClickListener {
    public final QuizActivity quizActivity;

    public PauseQuizClickListener(QuizActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onClick(View view) {
        // Pauses the quiz by showing the pause dialog and stopping the timer; ResumeQuizClickListener
        // undoes both.
        quizActivity.pauseDialog.show();
        quizActivity.countdownTimer.cancel();
    }
}
