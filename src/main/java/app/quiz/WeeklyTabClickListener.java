/*
 * Switches the contest screen to the weekly leaderboard by dimming the monthly tab, showing the
 * weekly views and hiding the monthly ones. If the weekly board is not yet loaded, it also
 * restarts the reward countdown in weekly mode.
 */
package app.quiz;

import android.view.View;

public final class WeeklyTabClickListener implements View.OnClickListener {

    public final ContestFragment owner;

    public WeeklyTabClickListener(ContestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Half alpha marks the monthly tab as inactive, and full alpha on weeklyTab marks the
        // weekly tab as selected.
        owner.binding.monthlyTab.setAlpha(0.5f);
        owner.binding.monthlyRecycler.setVisibility(View.GONE);
        owner.binding.weeklyTab.setAlpha(1f);
        owner.binding.weeklyRecycler.setVisibility(View.VISIBLE);
        owner.binding.weeklyHeader.setVisibility(View.VISIBLE);
        owner.binding.monthlyHeader.setVisibility(View.GONE);
        owner.binding.weeklyFooter.setVisibility(View.VISIBLE);
        owner.binding.weeklyTitle.setVisibility(View.VISIBLE);
        owner.binding.loadButton.setVisibility(View.VISIBLE);
        // Runs only until the weekly board is loaded. Setting mode 0 and restarting a fresh timer
        // means that timer's onFinish takes the weekly branch and runs the weekly query.
        if (!owner.isWeeklyLoaded) {
            // 0 selects the weekly board
            owner.mode = 0;
            owner.timer.cancel();
            owner.initTimer();
            owner.timer.start();
        }
    }
}
