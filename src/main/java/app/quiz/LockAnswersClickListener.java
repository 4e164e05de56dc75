package app.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Disables all three options so no further answer can be tapped. It then shows "wait" in
 * statusText and loads user stats. The casts require LinearLayout options.
 */
public final class LockAnswersClickListener implements View.OnClickListener {
    
    public final OptionsViewHolder owner;
    
    public LockAnswersClickListener(OptionsViewHolder owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        OptionsViewHolder outer = owner;
        ((LinearLayout) outer.viewHolder.optionOne).setEnabled(false);
        ((LinearLayout) outer.viewHolder.optionThree).setEnabled(false);
        ((LinearLayout) outer.viewHolder.optionTwo).setEnabled(false);
        ((TextView) outer.viewHolder.statusText).setText("wait");
        OptionsViewHolder.loadUserStats(outer);
    }
}
