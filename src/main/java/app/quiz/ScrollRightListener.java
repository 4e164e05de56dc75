package app.quiz;

import android.view.View;

public final class ScrollRightListener implements View.OnClickListener {
    public final CategoryFragment fragment;

    public ScrollRightListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A fixed 100-pixel step per click, not a full page.
        fragment.binding.horizontalList.scrollBy(100, 0);
    }
}
