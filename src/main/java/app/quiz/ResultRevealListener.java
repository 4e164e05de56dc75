/*
 * Shows the result screen's loading view at once and then runs the reveal work after a 300 ms
 * delay.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.dallezo.hindigkquestions.ResultActivity;

public final class ResultRevealListener implements View.OnClickListener{

    public final ResultActivity activity;

    public ResultRevealListener(ResultActivity resultActivity){
        this.activity = resultActivity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.loadingView.setVisibility(View.VISIBLE);
        // The Handler is bound to the click's thread. The DelayedRunnable is given this listener
        // and mode 15.
        new Handler().postDelayed(new app.runnables.DelayedRunnable(this,15),300);
    }
}
