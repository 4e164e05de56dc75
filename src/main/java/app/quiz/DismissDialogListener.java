/*
 * Close-button handler that dismisses the dialog the quiz adapter currently holds in its shared
 * code field.
 */
package app.quiz;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final QuizAdapter host;

    public DismissDialogListener(QuizAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ((Dialog) host.code).dismiss();
    }
}
