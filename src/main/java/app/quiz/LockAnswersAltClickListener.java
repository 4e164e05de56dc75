package app.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Same as LockAnswersClickListener, except that "wait" goes to altStatusText. All three options
 * are disabled, and the casts require LinearLayout.
 */
public final class LockAnswersAltClickListener implements View.OnClickListener {

    public final OptionsViewHolder owner;

    public LockAnswersAltClickListener(OptionsViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        OptionsViewHolder outer = this.owner;
        ((LinearLayout) outer.viewHolder.optionOne).setEnabled(false);
        ((LinearLayout) outer.viewHolder.optionThree).setEnabled(false);
        ((LinearLayout) outer.viewHolder.optionTwo).setEnabled(false);
        ((TextView) outer.viewHolder.altStatusText).setText("wait");
        OptionsViewHolder.loadUserStats(outer);
    }
}
