package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

/**
 * This swaps ratingDialog for a newly built stars dialog.
 */
public final class ShowRateDialogListener implements View.OnClickListener {
    public final RatingDialogState state;

    public ShowRateDialogListener(RatingDialogState host) {
        this.state = host;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogState rate = this.state;
        Object obj = rate.dialog;
        ((Dialog) obj).dismiss();
        // A new dialog is created on every click and kept in starsDialog for the star and submit
        // listeners. Cancelling it (mode 1) reopens ratingDialog.
        Dialog starsDialog = new Dialog((Context) rate.context);
        rate.starsDialog = starsDialog;
        // The new stars start uncoloured, so no earlier pick may count for them.
        rate.state = 0;
        // The window settings below give a transparent background (colour 0), centring (17 is
        // Gravity.CENTER), full width and wrapped height (-1, -2).
        starsDialog.setContentView(R.layout.rating_stars);

        ((Dialog) rate.starsDialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((Dialog) rate.starsDialog).getWindow().setGravity(17);
        ((Dialog) rate.starsDialog).getWindow().setLayout(-1, -2);
        ((Dialog) rate.starsDialog).setCancelable(true);
        ((Dialog) rate.starsDialog).setOnCancelListener(new DialogCancelListener(rate, 1));
        ((Dialog) rate.starsDialog).show();

        // The views are looked up after setContentView, because before that the dialog has none.
        ImageView imageView = (ImageView) ((Dialog) rate.starsDialog).findViewById(R.id.rating_star_1);
        ImageView imageView2 = (ImageView) ((Dialog) rate.starsDialog).findViewById(R.id.rating_star_2);
        ImageView imageView3 = (ImageView) ((Dialog) rate.starsDialog).findViewById(R.id.rating_star_3);
        ImageView imageView4 = (ImageView) ((Dialog) rate.starsDialog).findViewById(R.id.rating_star_4);
        ImageView imageView5 = (ImageView) ((Dialog) rate.starsDialog).findViewById(R.id.rating_star_5);
        TextView textView = (TextView) ((Dialog) rate.starsDialog).findViewById(R.id.rating_submit);

        // Each star gets all five views so that one click can recolour the whole row.
        imageView.setOnClickListener(new OneStarClickListener(rate, imageView, imageView2, imageView3, imageView4, imageView5));
        imageView2.setOnClickListener(new TwoStarClickListener(rate, imageView, imageView2, imageView3, imageView4, imageView5));
        imageView3.setOnClickListener(new ThreeStarClickListener(rate, imageView, imageView2, imageView3, imageView4, imageView5));
        imageView4.setOnClickListener(new FourStarClickListener(rate, imageView, imageView2, imageView3, imageView4, imageView5));
        imageView5.setOnClickListener(new FiveStarClickListener(rate, imageView, imageView2, imageView3, imageView4, imageView5));
        textView.setOnClickListener(new SubmitRatingListener(rate));
    }
}
