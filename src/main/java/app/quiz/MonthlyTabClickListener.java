package app.quiz;

import android.view.View;

/**
 * Switches the contest view back to the monthly tab and hides all weekly-tab content.
 */
public final class MonthlyTabClickListener implements View.OnClickListener{

    public final ContestFragment fragment;

    public MonthlyTabClickListener(ContestFragment contestFragment){
        this.fragment = contestFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.monthlyTab.setAlpha(1.0f);
        fragment.binding.monthlyRecycler.setVisibility(View.VISIBLE);
        fragment.binding.weeklyTab.setAlpha(0.5f);
        fragment.binding.weeklyRecycler.setVisibility(View.GONE);
        fragment.binding.weeklyHeader.setVisibility(View.GONE);
        fragment.binding.monthlyHeader.setVisibility(View.VISIBLE);
        fragment.binding.weeklyFooter.setVisibility(View.GONE);
        fragment.binding.weeklyTitle.setVisibility(View.GONE);
        fragment.binding.loadButton.setVisibility(View.GONE);

        // The timer restarts only while the monthly board has not loaded (isMonthlyLoaded is set once
        // it has).
        if (!fragment.isMonthlyLoaded) {
            fragment.mode = 1;
            // The old timer is cancelled before initTimer replaces it, so only one countdown runs.
            fragment.timer.cancel();
            fragment.initTimer();
            fragment.timer.start();
        }
    }
}
