package app.core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Fixed view references for one layout, set once at construction.
 */
public final class LayoutBindings {
    public final TextView title;
    public final LinearLayout container;public final ImageView icon;
    public final LinearLayout footer;
    public final NestedScrollView scrollView;

    /**
     * The root layout is accepted but not stored.
     */
    public LayoutBindings(
              ConstraintLayout rootView,
              TextView title,
              LinearLayout container,
              ImageView icon,
              LinearLayout footer,
              NestedScrollView scrollView) {
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.footer = footer;
        this.scrollView = scrollView;
    }
}
