package app.quiz;

import android.view.View;

/**
 * Same as ScoreboardDailyClickListener, except that "wait" goes to monthCoinsText. All three
 * scoreboard buttons are disabled.
 */
public final class ScoreboardMonthlyClickListener implements View.OnClickListener {

    public final ScoreboardFragment owner;

    public ScoreboardMonthlyClickListener(ScoreboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.viewHolder.dailyButton.setEnabled(false);
        owner.viewHolder.monthlyButton.setEnabled(false);
        owner.viewHolder.weeklyButton.setEnabled(false);
        owner.viewHolder.monthCoinsText.setText("wait");
        ScoreboardFragment.loadUserStats(owner);
    }
}
