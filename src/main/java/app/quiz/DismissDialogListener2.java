package app.quiz;

import android.app.Dialog;
import android.view.View;

/**
 * Closes whatever dialog it was built with; nothing else changes.
 */
public final class DismissDialogListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener2(Dialog DSdialog) {
        this.dialog = DSdialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
