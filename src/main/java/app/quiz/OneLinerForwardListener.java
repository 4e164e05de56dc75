/*
 * Advances the one-liner list by one page. It scrolls to the top, raises queryOffset by 10 (for
 * example from 10 to 20) and currentPage by 1, then reloads the questions and refreshes
 * pagination, mirroring OneLinerBackListener.
 */
package app.quiz;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.dallezo.hindigkquestions.OneLinerActivity;

public final class OneLinerForwardListener implements View.OnClickListener {
    public final OneLinerActivity activity;

    public OneLinerForwardListener(OneLinerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((NestedScrollView) activity.binding.scrollView).fullScroll(View.FOCUS_UP);
        activity.queryOffset += 10;
        activity.currentPage = activity.currentPage + 1;

        activity.loadQuestions();
        activity.updatePagination();
    }
}
