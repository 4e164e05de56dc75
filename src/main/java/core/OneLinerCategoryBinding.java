/*
 * Holds the one-liner category screen's views in final fields that are fixed at construction.
 * These are the root, the ad container, the back view and one LinearLayout per category tile. The
 * constructor only assigns fields; the views are looked up elsewhere and passed in.
 */
package core;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the one-liner category layout that OneLinerCategoryActivity keeps.
 */
public final class OneLinerCategoryBinding {
    public final ConstraintLayout root;
    public final LinearLayout adContainer;
    public final ImageView backView;
    public final LinearLayout compView, categoryView, economyView, geoView, historyView, indiaView,
            intUnionView, randomView, scienceView, sportsView, worldView;

    /**
     * All eleven tiles share one type, so swapping two arguments still compiles. The swap would
     * only show up as the wrong tile getting a listener or update, so the order must follow this
     * parameter list.
     */
    public OneLinerCategoryBinding(ConstraintLayout root, LinearLayout adContainer, ImageView backView,
                                   LinearLayout compView, LinearLayout categoryView, LinearLayout economyView,
                                   LinearLayout geoView, LinearLayout historyView, LinearLayout indiaView,
                                   LinearLayout intUnionView, LinearLayout randomView, LinearLayout scienceView,
                                   LinearLayout sportsView, LinearLayout worldView) {
        this.root = root;
        this.adContainer = adContainer;
        this.backView = backView;
        this.compView = compView;
        this.categoryView = categoryView;
        this.economyView = economyView;
        this.geoView = geoView;
        this.historyView = historyView;
        this.indiaView = indiaView;
        this.intUnionView = intUnionView;
        this.randomView = randomView;
        this.scienceView = scienceView;
        this.sportsView = sportsView;
        this.worldView = worldView;
    }
}
