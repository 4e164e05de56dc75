/*
 * Closes the contest dialog, and if a timer resume was flagged, restarts the timer once and clears
 * the flag.
 */
package app.quiz;

import android.view.View;

public final class NoThanksClickListener implements View.OnClickListener {
    public final ContestFragment fragment;

    public NoThanksClickListener(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
        if (fragment.resumeTimerPending) {
            fragment.timer.start();
            fragment.resumeTimerPending = false;
        }
    }
}
