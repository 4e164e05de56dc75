/*
 * On tap, loads the subcategory quiz list, hides the footer, and schedules a DelayedRunnable to
 * run one second later.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class QuizSubCategoryLoadClickListener implements View.OnClickListener {

    public final QuizSubCategoryActivity activity;

    public QuizSubCategoryLoadClickListener(QuizSubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadQuizzes("0,10000");
        // The button disappears and takes no layout space after one use.
        activity.binding.footer.setVisibility(View.GONE);
        // The no-argument Handler binds to the calling thread's looper, which for a click is the
        // main thread, so the runnable runs there.
        new Handler().postDelayed(new app.runnables.DelayedRunnable(this, 14), 1000L);
    }
}
