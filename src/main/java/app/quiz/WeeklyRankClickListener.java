/*
 * Same flow as MonthlyRankClickListener, but the dialog buttons are bound with "10": pause the
 * countdown if needed, show the reward dialog, start its wait timer and load the ad.
 */
package app.quiz;

import android.view.View;

public final class WeeklyRankClickListener implements View.OnClickListener {

    public final ContestFragment owner;

    public WeeklyRankClickListener(ContestFragment ownerScreen) {
        this.owner = ownerScreen;
    }

    @Override
    public void onClick(View v) {
        // Either check alone flags the timer so NoThanksClickListener restarts it when the dialog
        // is dismissed.
        if (this.owner.timer != null && !this.owner.isTimerRunning) {
            this.owner.timer.cancel();
            this.owner.resumeTimerPending = true;
        }

        if (this.owner.timer != null && !this.owner.isTimerStopped) {
            this.owner.timer.cancel();
            this.owner.resumeTimerPending = true;
        }

        this.owner.dialog.show();
        this.owner.rewardWaitTimer.start();
        ContestFragment.bindDialogButtons(this.owner, "10");
        ContestFragment.loadRewardedAd(this.owner);
    }
}
