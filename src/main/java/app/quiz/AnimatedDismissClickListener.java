package app.quiz;

import android.view.View;

public final class AnimatedDismissClickListener implements View.OnClickListener {
    public final RewardFragment fragment;

    public AnimatedDismissClickListener(RewardFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        // The timer resumes only if it was flagged, and clearing the flag stops a later dismiss
        // from starting it again.
        if (fragment.restartTimer) {
            fragment.timer.start();
            fragment.restartTimer = false;
        }
    }
}
