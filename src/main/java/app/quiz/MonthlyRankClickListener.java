/*
 * Starts the monthly rank lookup. It pauses the contest countdown if one exists, shows the dialog
 * and starts the reward wait timer. It then binds the dialog buttons with "2" and loads a rewarded
 * ad.
 */
package app.quiz;

import android.view.View;

public final class MonthlyRankClickListener implements View.OnClickListener {
    public final ContestFragment screen;

    public MonthlyRankClickListener(ContestFragment contestFragment) {
        this.screen = contestFragment;
    }

    @Override
    public void onClick(View v) {
        if (screen.timer != null && !screen.isTimerRunning) {
            screen.timer.cancel();
            // resumeTimerPending tells the dialog's cancel listener, branch 0, to restart the
            // timer later.
            screen.resumeTimerPending = true;
        }
        if (screen.timer != null && !screen.isTimerStopped) {
            screen.timer.cancel();
            screen.resumeTimerPending = true;
        }
        screen.dialog.show();
        screen.rewardWaitTimer.start();
        ContestFragment.bindDialogButtons(screen, "2");
        ContestFragment.loadRewardedAd(screen);
    }
}
