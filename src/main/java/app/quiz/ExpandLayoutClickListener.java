package app.quiz;

import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.dallezo.hindigkquestions.QuizActivity;

/**
 * OnClickListener that widens the layout to 400dp and swaps the visible views.
 */
public final class ExpandLayoutClickListener implements View.OnClickListener {
    // Reference to the QuizActivity the listener is attached to
    public final QuizActivity activity;

    /**
     * Constructor for the ExpandLayoutClickListener.
     *
     * @param activity Activity to reference.
     */
    public ExpandLayoutClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    /**
     * Called on click to expand the layout.
     *
     * @param view The View that was clicked.
     */
    public void onClick(View view) {
        int newWidthInDP = 400;
        // Converts 400dp to pixels by display density: at density 2.0 this is 800px.
        int newWidthInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newWidthInDP,
                activity.getResources().getDisplayMetrics());
        activity.binding.expandedView.setVisibility(View.VISIBLE);
        activity.binding.collapsedView.setVisibility(View.GONE);
        // New params replace the old ones, so the parent must be a FrameLayout, and earlier
        // margins or gravity are dropped.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newWidthInPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
        activity.binding.resizableView.setLayoutParams(layoutParams);
        Handler handler = new Handler();
        // The scroll to the expanded view runs 50 ms later on the current thread's looper, not
        // inside this click.
        handler.postDelayed(new app.runnables.DelayedRunnable(this, 13), 50);
    }
}
