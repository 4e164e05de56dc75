package app.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Disables all three options so no further answer can be tapped. It then shows "wait" in
 * statusText and loads user stats. The casts require LinearLayout options.
 */
public final class LockAnswersClickListener implements View.OnClickListener {
    
    public final ScoreboardFragment owner;
    
    public LockAnswersClickListener(ScoreboardFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        ScoreboardFragment outer = owner;
        ((LinearLayout) outer.viewHolder.dailyButton).setEnabled(false);
        ((LinearLayout) outer.viewHolder.monthlyButton).setEnabled(false);
        ((LinearLayout) outer.viewHolder.weeklyButton).setEnabled(false);
        ((TextView) outer.viewHolder.weekPointsText).setText("wait");
        ScoreboardFragment.loadUserStats(outer);
    }
}
