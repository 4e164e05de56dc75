package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.MainActivity;

/**
 * The action depends on the rating left in state by the star listeners.
 */
public final class SubmitRatingListener implements View.OnClickListener {
    public final RatingDialogState state;

    public SubmitRatingListener(RatingDialogState ratingDialogState) {
        this.state = ratingDialogState;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogState ratingDialogState = this.state;
        int i = ratingDialogState.state;
        // Ratings 1 to 3 close the stars dialog and open MainActivity with fragmentNumber 3.
        if (i == 1 || i == 2 || i == 3) {
            Object obj = ratingDialogState.starsDialog;
            ((Dialog) obj).dismiss();
            Intent intent = new Intent((Context) ratingDialogState.context, MainActivity.class);
            intent.putExtra("fragmentNumber", 3);
            ((Context) ratingDialogState.context).startActivity(intent);
            Toast.makeText((Context) ratingDialogState.context, "Please share your feedback, and thanks for your rating", Toast.LENGTH_LONG).show();
        }
        // The checks cover separate values, so at most one branch runs. Values above 5 do nothing.
        int i2 = ratingDialogState.state;
        if (i2 == 4 || i2 == 5) {

            ((Dialog) ratingDialogState.starsDialog).dismiss();
            // The link is built from the running package name.
            String str = "https://play.google.com/store/apps/details?id=" + ((Context) ratingDialogState.context).getPackageName();
            ((Context) ratingDialogState.context).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            Toast.makeText((Context) ratingDialogState.context, "Please rate us on Play Store and support us", Toast.LENGTH_LONG).show();
        }
        int i3 = ratingDialogState.state;
        // 0 means no star is chosen, and the dialog stays open.
        if (i3 == 0) {
            Toast.makeText((Context) ratingDialogState.context, "Please select STARS", Toast.LENGTH_LONG).show();
        }
    }
}
