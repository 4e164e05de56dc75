package app.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Mode 0 forwards a back press. Any other mode reopens ratingDialog and clears the star choice.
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
                ((Activity) (Context) this.host.context).onBackPressed();
                return;
            default:
                {
                    RatingDialogState ratingDialogState = this.host;
                    Object obj = ratingDialogState.dialog;
                    ((Dialog) obj).show();
                    // With state 0, Submit asks for a star again.
                    ratingDialogState.state = 0;
                    return;
                }
        }
    }
}
