package app.quiz;

import android.view.View;

/**
 * Switches the reward screen to the weekly tab. The monthly tab is dimmed to half opacity, and the
 * weekly list, header, footer and title replace the monthly ones.
 */
public final class RetryClickListener implements View.OnClickListener {

    public final ContestFragment owner;

    public RetryClickListener(ContestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ContestFragment o = this.owner;
        o.binding.monthlyTab.setAlpha(0.5f);
        o.binding.monthlyRecycler.setVisibility(View.GONE);
        o.binding.weeklyTab.setAlpha(1f);
        o.binding.weeklyRecycler.setVisibility(View.VISIBLE);
        o.binding.weeklyHeader.setVisibility(View.VISIBLE);
        o.binding.monthlyHeader.setVisibility(View.GONE);
        o.binding.weeklyFooter.setVisibility(View.VISIBLE);
        o.binding.weeklyTitle.setVisibility(View.VISIBLE);
        o.binding.loadButton.setVisibility(View.VISIBLE);
        // The countdown restarts only while nothing is loaded. When it ends, the reward timer's
        // onFinish reads mode and loads the weekly board.
        if (!o.isLoaded) {
            // 0 selects the weekly board
            o.mode = 0;
            o.timer.cancel();
            o.initTimer();
            o.timer.start();
        }
    }
}
