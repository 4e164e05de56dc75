package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;

public final class QuizCancelListener2 implements View.OnClickListener {
    public final QuizActivity quizActivity;

    public QuizCancelListener2(QuizActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onClick(View view) {
        // Pauses the quiz by showing the cancel dialog and stopping the timer; QuizStartListener2
        // undoes both.
        quizActivity.cancelDialog.show();
        quizActivity.countdownTimer.cancel();
    }
}
