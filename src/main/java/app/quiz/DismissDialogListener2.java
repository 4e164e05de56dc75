package app.quiz;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels the dialog it was built with, so its cancel listener runs as on Back.
 */
public final class DismissDialogListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener2(Dialog DSdialog) {
        this.dialog = DSdialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
