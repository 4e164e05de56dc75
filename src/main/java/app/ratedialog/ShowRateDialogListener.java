package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

/**
 * This swaps the rating dialog for a newly built stars dialog.
 */
public final class ShowRateDialogListener implements View.OnClickListener {
    public final RatingDialogState state;

    public ShowRateDialogListener(RatingDialogState host) {
        this.state = host;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogState rate = this.state;
        ((Dialog) rate.dialog).dismiss();
        // A new dialog is created on every click and kept in starsDialog for the star and submit
        // listeners. Cancelling it (mode 1) reopens the rating dialog.
        Dialog starsDialog = new Dialog((Context) rate.context);
        rate.starsDialog = starsDialog;
        // The new stars start uncoloured, so no earlier pick may count for them.
        rate.rating = 0;
        // The window settings below give a transparent background, centring, full width and
        // wrapped height.
        starsDialog.setContentView(R.layout.rating_stars);

        starsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        starsDialog.getWindow().setGravity(Gravity.CENTER);
        starsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        starsDialog.setCancelable(true);
        starsDialog.setOnCancelListener(new DialogCancelListener(rate, 1));
        starsDialog.show();

        // The views are looked up after setContentView, because before that the dialog has none.
        ImageView star1 = starsDialog.findViewById(R.id.rating_star_1);
        ImageView star2 = starsDialog.findViewById(R.id.rating_star_2);
        ImageView star3 = starsDialog.findViewById(R.id.rating_star_3);
        ImageView star4 = starsDialog.findViewById(R.id.rating_star_4);
        ImageView star5 = starsDialog.findViewById(R.id.rating_star_5);
        TextView submitButton = starsDialog.findViewById(R.id.rating_submit);

        // Each star gets all five views so that one click can recolour the whole row.
        star1.setOnClickListener(new OneStarClickListener(rate, star1, star2, star3, star4, star5));
        star2.setOnClickListener(new TwoStarClickListener(rate, star1, star2, star3, star4, star5));
        star3.setOnClickListener(new ThreeStarClickListener(rate, star1, star2, star3, star4, star5));
        star4.setOnClickListener(new FourStarClickListener(rate, star1, star2, star3, star4, star5));
        star5.setOnClickListener(new FiveStarClickListener(rate, star1, star2, star3, star4, star5));
        submitButton.setOnClickListener(new SubmitRatingListener(rate));
    }
}
