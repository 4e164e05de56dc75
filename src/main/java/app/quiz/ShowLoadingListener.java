/*
 * Replaces the update button with a progress bar, then posts a DelayedRunnable built from this
 * listener to run 250 ms later on the current thread's looper.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.dallezo.hindigkquestions.UpdateUser;

import app.runnables.DelayedRunnable;

public final class ShowLoadingListener implements View.OnClickListener {
    public final UpdateUser activity;

    public ShowLoadingListener(UpdateUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.updateButton.setVisibility(View.GONE);
        activity.binding.progressBar.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new DelayedRunnable(this, 17), 250L);
    }
}
