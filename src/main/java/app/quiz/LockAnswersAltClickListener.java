package app.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Same as LockAnswersClickListener, except that "wait" goes to altStatusText. All three options
 * are disabled, and the casts require LinearLayout.
 */
public final class LockAnswersAltClickListener implements View.OnClickListener {

    public final ScoreboardFragment owner;

    public LockAnswersAltClickListener(ScoreboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ScoreboardFragment outer = this.owner;
        ((LinearLayout) outer.viewHolder.dailyButton).setEnabled(false);
        ((LinearLayout) outer.viewHolder.monthlyButton).setEnabled(false);
        ((LinearLayout) outer.viewHolder.weeklyButton).setEnabled(false);
        ((TextView) outer.viewHolder.monthWinsText).setText("wait");
        ScoreboardFragment.loadUserStats(outer);
    }
}
