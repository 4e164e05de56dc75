/*
 * Maps a bottom bar position to a newly built fragment and swaps it into MainActivity's frame in
 * one transaction.
 */
package app.quiz;

import androidx.fragment.app.Fragment;

import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.R;

import me.ibrahimsn.lib.OnItemSelectedListener;

/**
 * MainActivity's bottom bar (kind 2, the only kind created): 0 Home, 1 Contest, 2 Scoreboard,
 * 3 Feedback (FeedbackFragment), each replacing the fragment in frame_layout.
 */
public final class BottomBarSelectionListener implements OnItemSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public BottomBarSelectionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onItemSelect(int pos) {
        // Any position other than 1, 2 or 3, including 0 and out-of-range values, falls to
        // HomeFragment.
        Fragment fragment;
        if (pos == 1) {
            fragment = new ContestFragment();
        } else if (pos == 2) {
            fragment = new ScoreboardFragment();
        } else if (pos == 3) {
            fragment = new FeedbackFragment();
        } else {
            fragment = new HomeFragment();
        }
        // A new instance replaces the current one on every selection, even of the tab already
        // shown, so the old fragment's state is not kept. commit runs the swap asynchronously, not
        // before this method returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment, null).commit();
        return true;
    }
}
