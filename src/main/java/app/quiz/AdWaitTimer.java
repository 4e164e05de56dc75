/*
 * Counts down ten seconds in one-second steps on a button, showing the remaining seconds and
 * keeping the button disabled. When it finishes, it relabels and re-enables the button and
 * replaces the fragment's rewardWaitTimer with a new, unstarted timer for the next wait.
 */
package app.quiz;

import android.os.CountDownTimer;
import android.widget.Button;

import com.dallezo.hindigkquestions.R;

public final class AdWaitTimer extends CountDownTimer {
    public final ContestFragment fragment;
    public final Button button;

    public AdWaitTimer(ContestFragment contestFragment, Button button) {
        // Total 10000 ms with a tick every 1000 ms.
        super(10000L, 1000L);
        this.fragment = contestFragment;
        this.button = button;
    }

    @Override
    public final void onFinish() {
        this.button.setText("WATCH AD");
        ContestFragment contestFragment = this.fragment;
        // Swaps in a fresh, unstarted timer bound to the dialog's btnReward for the next
        // round.
        contestFragment.rewardWaitTimer.cancel();
        Button rewardButton = contestFragment.dialog.findViewById(R.id.btnReward);
        contestFragment.rewardWaitTimer = new AdWaitTimer(contestFragment, rewardButton);
        // The button is re-enabled only after the replacement timer is in place.
        this.button.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division rounds down; for example, 9500 ms left shows "Wait for 9 sec". The
        // button is disabled again on every tick.
        this.button.setText("Wait for " + (millisUntilFinished / 1000) + " sec");
        this.button.setEnabled(false);
    }
}
