/*
 * Moves the one-liner list back one page. It scrolls the view to the top, lowers queryOffset by 10
 * (for example from 20 to 10) and currentPage by 1, then reloads the questions and refreshes the
 * pagination controls.
 */
package app.quiz;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.dallezo.hindigkquestions.OneLinerActivity;

public final class OneLinerBackListener implements View.OnClickListener {
    public final OneLinerActivity activity;

    public OneLinerBackListener(OneLinerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((NestedScrollView) activity.binding.scrollView).fullScroll(View.FOCUS_UP);
        activity.queryOffset -= 10;
        activity.currentPage = activity.currentPage - 1;
        activity.loadQuestions();
        activity.updatePagination();
    }
}
