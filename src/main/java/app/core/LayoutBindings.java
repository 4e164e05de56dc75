/*
 * Bundles typed references to the views of one inflated screen, so callers reach them without
 * repeated id lookups. inflate builds the view tree and resolves every field once, and getRoot
 * hands back the top-level view.
 */
package app.core;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dallezo.hindigkquestions.R;

public final class LayoutBindings {
    public final ConstraintLayout rootView;
    public final TextView title;
    /**
     * container is bound to the adContainer view, and icon to the backArrow view.
     */
    public final LinearLayout container;public final ImageView icon;
    public final LinearLayout footer;
    public final NestedScrollView scrollView;

    /**
     * The root layout is kept for getRoot.
     */
    public LayoutBindings(
              ConstraintLayout rootView,
              TextView title,
              LinearLayout container,
              ImageView icon,
              LinearLayout footer,
              NestedScrollView scrollView) {
        this.rootView = rootView;
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.footer = footer;
        this.scrollView = scrollView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the quiz sets layout, which holds the same views as the one-liner sets layout.
     */
    public static LayoutBindings inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached,
        // and its XML layout_ attributes are not applied.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_quiz_sub_category, null, false);
        // If an id is missing from the layout, that field is null rather than causing an
        // exception.
        return new LayoutBindings(root, root.findViewById(R.id.setListTitle), root.findViewById(R.id.adContainer),
                root.findViewById(R.id.backArrow), root.findViewById(R.id.loadAllFooter),
                root.findViewById(R.id.nestedScroll));
    }
}
