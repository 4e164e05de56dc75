package app.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Locks the three scoreboard options and shows "wait" while user stats load.
 */
public final class DisableOptionsListener implements View.OnClickListener{

    public final ScoreboardFragment optionsHolder;

    public DisableOptionsListener(ScoreboardFragment optionsHolder){
        this.optionsHolder = optionsHolder;
    }

    @Override
    public void onClick(View view) {
        ((LinearLayout) optionsHolder.viewHolder.dailyButton).setEnabled(false);
        ((LinearLayout) optionsHolder.viewHolder.weeklyButton).setEnabled(false);
        ((LinearLayout) optionsHolder.viewHolder.monthlyButton).setEnabled(false);
        ((TextView) optionsHolder.viewHolder.weekPointsText).setText("wait");
        ScoreboardFragment.loadUserStats(optionsHolder);
    }
}
