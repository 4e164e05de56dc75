package app.quiz;

import android.view.View;

/**
 * Switches the contest view back to the first tab and hides all second-tab content.
 */
public final class MonthlyTabClickListener implements View.OnClickListener{

    public final ContestFragment fragment;

    public MonthlyTabClickListener(ContestFragment contestFragment){
        this.fragment = contestFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.firstTab.setAlpha(1.0f);
        fragment.binding.firstTabIndicator.setVisibility(View.VISIBLE);
        fragment.binding.secondTab.setAlpha(0.5f);
        fragment.binding.secondTabIndicator.setVisibility(View.GONE);
        fragment.binding.secondTabContent.setVisibility(View.GONE);
        fragment.binding.firstTabContent.setVisibility(View.VISIBLE);
        fragment.binding.secondTabTitle.setVisibility(View.GONE);
        fragment.binding.secondTabSubtitle.setVisibility(View.GONE);
        fragment.binding.secondTabList.setVisibility(View.GONE);

        // The timer restarts only when no ad is being shown.
        if (!fragment.isAdShown) {
            fragment.mode = 1;
            // The old timer is cancelled before initTimer replaces it, so only one countdown runs.
            fragment.timer.cancel();
            fragment.initTimer();
            fragment.timer.start();
        }
    }
}
