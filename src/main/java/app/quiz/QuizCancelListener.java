/*
 * Handles a dialog being cancelled in three different ways, chosen by mode. Mode 0 re-registers
 * the connectivity receiver, mode 1 leaves the quiz as if Back were pressed, and every other mode
 * resumes play after a pause.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dallezo.hindigkquestions.QuizActivity;

public final class QuizCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final QuizActivity activity;

    public QuizCancelListener(QuizActivity quizActivity, int mode) {
        this.mode = mode;
        this.activity = quizActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0:
                // Listens again for CONNECTIVITY_ACTION broadcasts on the activity's
                // connectivityReceiver.
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                activity.registerReceiver(activity.connectivityReceiver, intentFilter);
                return;

            case 1:
                // The countdown is cancelled before leaving, so it cannot keep firing for a screen
                // that is closing.
                activity.countdownTimer.cancel();
                activity.onBackPressed();
                return;

            // Any other mode: resume the countdown, close the pause dialog and lock the pause
            // button.
            default:
                activity.feedbackTimer.start();
                activity.pauseDialog.dismiss();
                activity.binding.pauseButton.setEnabled(false);
                return;
        }
    }
}
