package app.ratedialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dallezo.hindigkquestions.R;

/**
 * The first two stars get the first colour and the last three are reset, so a lower pick clears a
 * higher one.
 */
public final class TwoStarClickListener implements View.OnClickListener {
    public final RatingDialogState host;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    public TwoStarClickListener(RatingDialogState host, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.host = host;
        this.star1 = imageView;
        this.star2 = imageView2;
        this.star3 = imageView3;
        this.star4 = imageView4;
        this.star5 = imageView5;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogState rate = this.host;
        int color = ContextCompat.getColor((Context) rate.context, R.color.star_selected);

        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        star1.setColorFilter(color, mode);
        int color2 = ContextCompat.getColor((Context) rate.context, R.color.star_selected);

        this.star2.setColorFilter(color2, mode);
        int color3 = ContextCompat.getColor((Context) rate.context, R.color.star_unselected);

        this.star3.setColorFilter(color3, mode);
        int color4 = ContextCompat.getColor((Context) rate.context, R.color.star_unselected);

        this.star4.setColorFilter(color4, mode);
        int color5 = ContextCompat.getColor((Context) rate.context, R.color.star_unselected);

        this.star5.setColorFilter(color5, mode);
        // SubmitRatingListener sends ratings 1 to 3 to the feedback screen.
        rate.state = 2;
    }
}
