/*
 * Holds the home screen's views as handed over by HomeFragment. It does no lookup and no checking;
 * it only stores the 35 constructor arguments in same-named final fields.
 */
package app.core;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;

/**
 * Views of the home layout that HomeFragment keeps, in the order it passes them.
 */
public final class HomeBinding {
    public final NestedScrollView rootView;
    public final ImageView scrollHint, scrollRightButton;
    /**
     * Eleven category cards; with the eight one-liner cards these make 19 LinearLayout fields in
     * all.
     */
    public final LinearLayout artCard, computerCard, politicsCard, ecoCard, geographyCard, worldCard,
            hindiCard, historyCard, indiaCard, scienceCard, sportsCard;
    /**
     * questionCard is a TextView, unlike the LinearLayout cards, so only TextView methods apply to
     * it.
     */
    public final TextView questionCard, questionText;
    /**
     * Image slider from the com.denzcoskun.imageslider library.
     */
    public final ImageSlider slider;
    public final TextView headingText, openCategoryText;
    /**
     * Nothing here sets the list's adapter or layout manager.
     */
    public final RecyclerView categoryList;
    public final ImageView rotateIcon;
    public final HorizontalScrollView categoryScroll;
    public final LinearLayout compOneLinerCard, consOneLinerCard, ecoOneLinerCard, geoOneLinerCard,
            historyOneLinerCard, intUnionOneLinerCard, sciOneLinerCard, sportsOneLinerCard;
    public final TextView oneLinerText, mathsText, openGkAppText, randomQuizText, aptitudeText;

    /**
     * Arguments must come in field order. Nineteen parameters are LinearLayout, nine are TextView
     * and three are ImageView, so two arguments of the same type can be swapped without a compile
     * error, and the wrong view is then wired.
     */
    public HomeBinding(NestedScrollView rootView, ImageView scrollHint, ImageView scrollRightButton,
                       LinearLayout artCard, LinearLayout computerCard, LinearLayout politicsCard,
                       LinearLayout ecoCard, LinearLayout geographyCard, LinearLayout worldCard,
                       LinearLayout hindiCard, LinearLayout historyCard, LinearLayout indiaCard,
                       LinearLayout scienceCard, LinearLayout sportsCard, TextView questionCard,
                       TextView questionText, ImageSlider slider, TextView headingText,
                       TextView openCategoryText, RecyclerView categoryList, ImageView rotateIcon,
                       HorizontalScrollView categoryScroll, LinearLayout compOneLinerCard,
                       LinearLayout consOneLinerCard, LinearLayout ecoOneLinerCard, LinearLayout geoOneLinerCard,
                       LinearLayout historyOneLinerCard, LinearLayout intUnionOneLinerCard,
                       LinearLayout sciOneLinerCard, LinearLayout sportsOneLinerCard, TextView oneLinerText,
                       TextView mathsText, TextView openGkAppText, TextView randomQuizText, TextView aptitudeText) {
        // Nothing is checked for null, so a null argument is kept and fails only when that field
        // is first used.
        this.rootView = rootView;
        this.scrollHint = scrollHint;
        this.scrollRightButton = scrollRightButton;
        this.artCard = artCard;
        this.computerCard = computerCard;
        this.politicsCard = politicsCard;
        this.ecoCard = ecoCard;
        this.geographyCard = geographyCard;
        this.worldCard = worldCard;
        this.hindiCard = hindiCard;
        this.historyCard = historyCard;
        this.indiaCard = indiaCard;
        this.scienceCard = scienceCard;
        this.sportsCard = sportsCard;
        this.questionCard = questionCard;
        this.questionText = questionText;
        this.slider = slider;
        this.headingText = headingText;
        this.openCategoryText = openCategoryText;
        this.categoryList = categoryList;
        this.rotateIcon = rotateIcon;
        this.categoryScroll = categoryScroll;
        // The eight one-liner cards follow the eleven category cards in the argument list. The
        // question, slider, heading, list and scroll views come between the two groups.
        this.compOneLinerCard = compOneLinerCard;
        this.consOneLinerCard = consOneLinerCard;
        this.ecoOneLinerCard = ecoOneLinerCard;
        this.geoOneLinerCard = geoOneLinerCard;
        this.historyOneLinerCard = historyOneLinerCard;
        this.intUnionOneLinerCard = intUnionOneLinerCard;
        this.sciOneLinerCard = sciOneLinerCard;
        this.sportsOneLinerCard = sportsOneLinerCard;
        // The last five arguments are all TextView, so their order has to match HomeFragment's
        // call exactly.
        this.oneLinerText = oneLinerText;
        this.mathsText = mathsText;
        this.openGkAppText = openGkAppText;
        this.randomQuizText = randomQuizText;
        this.aptitudeText = aptitudeText;
    }
}
