package app.quiz;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels the dialog it was given, so its cancel listener resets the rank button too.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
