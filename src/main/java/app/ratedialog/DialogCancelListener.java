package app.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Mode 0 forwards a back press. Any other mode reopens the rating dialog and clears the star choice.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final RatingDialogState host;

    public DialogCancelListener(RatingDialogState host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                ((Activity) this.host.context).onBackPressed();
                return;
            default:
                {
                    RatingDialogState ratingDialogState = this.host;
                    ((Dialog) ratingDialogState.dialog).show();
                    // With rating 0, Submit asks for a star again.
                    ratingDialogState.rating = 0;
                    return;
                }
        }
    }
}
