package app.quiz;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Pauses the countdown while the reward dialog shows. resumeTimerPending lets DialogCancelListener
 * branch 0 restart it on cancel.
 */
public final class RewardDialogClickListener implements View.OnClickListener {
    public final ContestFragment screen;

    public RewardDialogClickListener(ContestFragment contestFragment) {
        this.screen = contestFragment;
    }

    @Override
    public void onClick(View v) {
        ContestFragment screen = this.screen;
        CountDownTimer countDownTimer = screen.timer;
        // The timer is cancelled when either isTimerRunning or isTimerStopped is false.
        if (countDownTimer != null && !screen.isTimerRunning) {
            countDownTimer.cancel();
            screen.resumeTimerPending = true;
        }
        CountDownTimer countDownTimer2 = screen.timer;
        if (countDownTimer2 != null && !screen.isTimerStopped) {
            countDownTimer2.cancel();
            screen.resumeTimerPending = true;
        }
        screen.dialog.show();
        screen.rewardWaitTimer.start();
        // Buttons are bound before the ad loads.
        ContestFragment.bindDialogButtons(screen, "2");
        ContestFragment.loadRewardedAd(screen);
    }
}
