/*
 * On a tap, asks the sub-category screen to load levels with the range string "0,10000" and hides
 * its footer. One second later it runs DelayedRunnable branch 11 with this listener.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

import app.runnables.DelayedRunnable;

public final class LoadItemsClickListener implements View.OnClickListener {
    public final OneLinerSubCategoryActivity activity;

    public LoadItemsClickListener(OneLinerSubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadLevels("0,10000");
        activity.binding.footer.setVisibility(View.GONE);
        // new Handler() binds to the current thread's Looper; click callbacks run on the main
        // thread, which has one.
        new Handler().postDelayed(new DelayedRunnable(this, 11), 1000);
    }
}
