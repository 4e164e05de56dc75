/*
 * Handles a tap on the first star by tinting only that star with star_selected and stars two to
 * five with star_unselected, then recording 1 as the shared rating. Each colour comes from the
 * host's context, and SRC_IN paints it over the icon's own shape. SubmitRatingListener reads the
 * rating from the same RatingDialogState.
 */
package app.ratedialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dallezo.hindigkquestions.R;

public final class OneStarClickListener implements View.OnClickListener {
    public final RatingDialogState host;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    /**
     * Receives all five views so that a tap repaints the whole row, whatever was picked before.
     */
    public OneStarClickListener(RatingDialogState host, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        this.host = host;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogState rate = this.host;
        int star1Color = ContextCompat.getColor((Context) rate.context, R.color.star_selected);

        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        star1.setColorFilter(star1Color, mode);
        // Stars two to five are reset, which clears any higher earlier pick.
        int star2Color = ContextCompat.getColor((Context) rate.context, R.color.star_unselected);

        this.star2.setColorFilter(star2Color, mode);
        int star3Color = ContextCompat.getColor((Context) rate.context, R.color.star_unselected);

        this.star3.setColorFilter(star3Color, mode);
        int star4Color = ContextCompat.getColor((Context) rate.context, R.color.star_unselected);

        this.star4.setColorFilter(star4Color, mode);
        int star5Color = ContextCompat.getColor((Context) rate.context, R.color.star_unselected);

        this.star5.setColorFilter(star5Color, mode);
        // With 1, Submit opens MainActivity with fragmentNumber 3 instead of the store.
        rate.rating = 1;
    }
}
