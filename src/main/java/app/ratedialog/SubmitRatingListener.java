/*
 * Acts on the rating that the star listeners stored in the shared RatingDialogState when Submit is
 * tapped. Ratings 1 to 3 close the stars dialog, open MainActivity with fragmentNumber 3 and ask
 * for feedback. Ratings 4 or 5 close it and open the app's Play Store page. A rating of 0 only
 * shows a toast and keeps the dialog open.
 */
package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.MainActivity;

/**
 * The action depends on the rating left by the star listeners.
 */
public final class SubmitRatingListener implements View.OnClickListener {
    public final RatingDialogState state;

    public SubmitRatingListener(RatingDialogState ratingDialogState) {
        this.state = ratingDialogState;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogState ratingDialogState = this.state;
        int rating = ratingDialogState.rating;
        // Each check re-reads rating, but nothing in between changes it, so at most one branch
        // runs; values outside 0 to 5 do nothing.
        if (rating == 1 || rating == 2 || rating == 3) {
            ((Dialog) ratingDialogState.starsDialog).dismiss();
            Intent intent = new Intent((Context) ratingDialogState.context, MainActivity.class);
            intent.putExtra("fragmentNumber", 3);
            ((Context) ratingDialogState.context).startActivity(intent);
            Toast.makeText((Context) ratingDialogState.context, "Please share your feedback, and thanks for your rating", Toast.LENGTH_LONG).show();
        }
        int storeRating = ratingDialogState.rating;
        if (storeRating == 4 || storeRating == 5) {

            ((Dialog) ratingDialogState.starsDialog).dismiss();
            // For package com.example.app the URL ends in "details?id=com.example.app", and
            // ACTION_VIEW lets the system pick the app that opens it.
            String storeUrl = "https://play.google.com/store/apps/details?id=" + ((Context) ratingDialogState.context).getPackageName();
            ((Context) ratingDialogState.context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
            Toast.makeText((Context) ratingDialogState.context, "Please rate us on Play Store and support us", Toast.LENGTH_LONG).show();
        }
        int promptRating = ratingDialogState.rating;
        // 0 is the value that a freshly built stars dialog or a cancel of it leaves behind.
        if (promptRating == 0) {
            Toast.makeText((Context) ratingDialogState.context, "Please select STARS", Toast.LENGTH_LONG).show();
        }
    }
}
