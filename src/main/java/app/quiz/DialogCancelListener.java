/*
 * Reacts to a dialog being cancelled on the contest screen, with branch choosing the reaction.
 * Branch 0 restarts the paused countdown. Branch 1 restores the monthly rank button label, and any
 * other value restores the weekly one.
 */
package app.quiz;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int branch;
    public final ContestFragment screen;

    public DialogCancelListener(ContestFragment contestFragment, int branch) {
        this.branch = branch;
        this.screen = contestFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (branch) {
            case 0:
                ContestFragment contestFragment = this.screen;
                // resumeTimerPending is set when a rank button paused the timer. Clearing it after
                // start() means a later cancel returns without starting the timer again.
                if (contestFragment.resumeTimerPending) {
                    contestFragment.timer.start();
                    contestFragment.resumeTimerPending = false;
                    return;
                }
                return;
            case 1:
                this.screen.binding.monthlyRankButton.setText("Check my Monthly Rank");
                return;
            default:
                this.screen.binding.weeklyRankButton.setText("Check my Weekly Rank");
                return;
        }
    }
}
