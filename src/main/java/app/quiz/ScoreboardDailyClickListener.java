package app.quiz;

import android.view.View;

/**
 * Disables all three scoreboard buttons so none can be tapped again. It then shows "wait" in
 * weekPointsText and loads user stats.
 */
public final class ScoreboardDailyClickListener implements View.OnClickListener {
    
    public final ScoreboardFragment owner;
    
    public ScoreboardDailyClickListener(ScoreboardFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.viewHolder.dailyButton.setEnabled(false);
        owner.viewHolder.monthlyButton.setEnabled(false);
        owner.viewHolder.weeklyButton.setEnabled(false);
        owner.viewHolder.weekPointsText.setText("wait");
        ScoreboardFragment.loadUserStats(owner);
    }
}
