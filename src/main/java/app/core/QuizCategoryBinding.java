/*
 * Holds the quiz category screen's views as handed over by QuizCategoryActivity: a root, a
 * container, an icon and twelve category layouts. They are stored without lookup or null checks.
 */
package app.core;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the quiz category layout that QuizCategoryActivity keeps.
 */
public final class QuizCategoryBinding {
    public final ConstraintLayout root;
    /**
     * container is also a LinearLayout, so it can be mistaken for a category layout when arguments
     * are passed.
     */
    public final LinearLayout container;
    public final ImageView icon;
    /**
     * Twelve category layouts of one type, so argument order is the only thing tying each field to
     * its view; two swapped arguments compile and wire the wrong view.
     */
    public final LinearLayout aptitudeCategory, artCategory, computerCategory, politicsCategory, economyCategory,
            geographyCategory, hindiCategory, historyCategory, mathsCategory, randomCategory, scienceCategory,
            sportsCategory;

    /**
     * Fifteen parameters, thirteen of them LinearLayout, taken in field order.
     */
    public QuizCategoryBinding(ConstraintLayout root, LinearLayout container, ImageView icon,
                               LinearLayout aptitudeCategory, LinearLayout artCategory, LinearLayout computerCategory,
                               LinearLayout politicsCategory, LinearLayout economyCategory,
                               LinearLayout geographyCategory, LinearLayout hindiCategory,
                               LinearLayout historyCategory, LinearLayout mathsCategory, LinearLayout randomCategory,
                               LinearLayout scienceCategory, LinearLayout sportsCategory) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.aptitudeCategory = aptitudeCategory;
        this.artCategory = artCategory;
        this.computerCategory = computerCategory;
        this.politicsCategory = politicsCategory;
        this.economyCategory = economyCategory;
        this.geographyCategory = geographyCategory;
        this.hindiCategory = hindiCategory;
        this.historyCategory = historyCategory;
        this.mathsCategory = mathsCategory;
        this.randomCategory = randomCategory;
        this.scienceCategory = scienceCategory;
        this.sportsCategory = sportsCategory;
    }
}
