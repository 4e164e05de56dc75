package app.quiz;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was given and does nothing else.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(Dialog cancelDialog) {
        this.dialog = cancelDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
