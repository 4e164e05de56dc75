/*
 * Recomputes state on every RecyclerView scroll event. Kind 0 toggles HomeFragment's
 * scrollRightButton from the horizontal delta alone. Other kinds read the view's scroll offsets
 * and use s, r, q and a to decide whether each axis qualifies. For a qualifying axis they store
 * the thumb position and length in l and k, or in o and n, then move the target through f
 * depending on v.
 */
package app.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One class serves two scroll callbacks chosen by kind: 0 drives HomeFragment's list hint, and
 * any other value updates the z0.j target.
 */
public final class ScrollCallbackAdapter extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ScrollCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0: {
                ((HomeFragment) this.target).binding.scrollRightButton.setVisibility(dx > 0 ? View.GONE : View.VISIBLE);
                break;
            }
            default: {
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                z0.j scrollbar = (z0.j) this.target;
                int verticalRange = scrollbar.s.computeVerticalScrollRange();
                int visibleHeight = scrollbar.r;
                // t is true only when s's vertical range exceeds r and r is at least a. u below
                // follows the same rule using q.
                scrollbar.t = (verticalRange - visibleHeight > 0) && (visibleHeight >= scrollbar.a);
                int horizontalRange = scrollbar.s.computeHorizontalScrollRange();
                int visibleWidth = scrollbar.q;
                scrollbar.u = (horizontalRange - visibleWidth > 0) && (visibleWidth >= scrollbar.a);
                boolean isVerticalScrollBarEnabled = scrollbar.t;
                boolean isNeedScroll = (isVerticalScrollBarEnabled) || (scrollbar.u);
                if (!isNeedScroll) {
                    if (scrollbar.v != 0) {
                        scrollbar.f(0);
                    }
                } else {
                    if (isVerticalScrollBarEnabled) {
                        int height = scrollbar.r;
                        // Worked case: r of 500, an offset of 0 and a range of 2000 give a centre
                        // of 250. That makes l = 500 * 250 / 2000 = 62 after truncation, and k =
                        // min(500, 250000 / 2000) = 125.
                        float middleScreenPos = (float) height / 2.0F + (float) verticalOffset;
                        float barStart = (float) height * middleScreenPos / (float) verticalRange;

                        scrollbar.l = (int) barStart;
                        scrollbar.k = Math.min(height, height * height / verticalRange);
                    }

                    if (scrollbar.u) {
                        int width = scrollbar.q;
                        float middleScreenPos = (float) width / 2.0F + (float) horizontalOffset;
                        float barStart = middleScreenPos * (float) width / (float) horizontalRange;

                        scrollbar.o = (int) barStart;
                        scrollbar.n = Math.min(width, width * width / horizontalRange);
                    }

                    int currentState = scrollbar.v;
                    // f(1) is called only when v is 0 or 1, and other values of v are left as they
                    // are.
                    if (currentState == 0 || currentState == 1) {
                        scrollbar.f(1);
                    }
                }
            }
        }
    }
}
