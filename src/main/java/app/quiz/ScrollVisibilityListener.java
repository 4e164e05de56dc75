/*
 * Shows the home fragment's scrollHint only while categoryScroll is at scrollX 0 or 1, and hides
 * it from 2 pixels on. The check runs on every scroll change.
 */
package app.quiz;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HomeFragment fragment;

    public ScrollVisibilityListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        int scrollX = fragment.binding.categoryScroll.getScrollX();
        fragment.binding.scrollHint.setVisibility(scrollX > 1 ? View.GONE : View.VISIBLE);
    }

}
