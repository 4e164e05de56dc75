/*
 * Click handler that locks the scoreboard buttons and then hands off to
 * ScoreboardFragment.loadUserStats.
 */
package app.quiz;

import android.view.View;

/**
 * Locks the three scoreboard options and shows "wait" while user stats load.
 */
public final class ScoreboardWeeklyClickListener implements View.OnClickListener{

    public final ScoreboardFragment fragment;

    public ScoreboardWeeklyClickListener(ScoreboardFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // All three buttons are disabled before loading starts, so a second tap cannot start
        // another load; nothing here enables them again.
        fragment.viewHolder.dailyButton.setEnabled(false);
        fragment.viewHolder.weeklyButton.setEnabled(false);
        fragment.viewHolder.monthlyButton.setEnabled(false);
        fragment.viewHolder.weekPointsText.setText("wait");
        ScoreboardFragment.loadUserStats(fragment);
    }
}
