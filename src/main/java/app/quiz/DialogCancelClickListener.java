/*
 * Cancels the held dialog on tap; cancel, unlike dismiss, also runs the dialog's cancel listener
 * if one is set.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
