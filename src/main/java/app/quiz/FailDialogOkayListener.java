package app.quiz;

import android.app.Dialog;
import android.view.View;

/**
 * Cancels the dialog it was built with, so its cancel listener runs as on Back.
 */
public final class FailDialogOkayListener implements View.OnClickListener {
    public final Dialog dialog;

    public FailDialogOkayListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
