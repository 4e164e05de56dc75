package H2;

import android.content.DialogInterface;

import com.dallezo.hindigkquestions.UpdateUser;

/**
 * Cancel listener of UpdateUser's "Loading Profile..." dialog (kind 2): cancelling the load leaves
 * the screen the way Back does.
 */
public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final UpdateUser activity;
    public final int kind;

    public ProgressCancelListener(UpdateUser activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.onBackPressed();
    }
}
