/*
 * Each tap scrolls the home fragment's categoryList 100 pixels to the right.
 */
package app.quiz;

import android.view.View;

public final class ScrollRightListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ScrollRightListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.categoryList.scrollBy(100, 0);
    }
}
