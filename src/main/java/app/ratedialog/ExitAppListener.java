/*
 * Closes the shared dialog, then finishes the host activity along with the activities below it
 * that share its affinity.
 */
package app.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class ExitAppListener implements View.OnClickListener {
    public final RatingDialogState state;

    public ExitAppListener(RatingDialogState ratingDialogState) {
        this.state = ratingDialogState;
    }

    @Override
    public final void onClick(View view) {
        // context must be the Activity itself, since it is cast for finishAffinity.
        RatingDialogState ratingDialogState = this.state;
        ((Dialog) ratingDialogState.dialog).dismiss();
        ((Activity) ratingDialogState.context).finishAffinity();
    }
}
