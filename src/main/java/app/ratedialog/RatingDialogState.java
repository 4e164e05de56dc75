package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;

import com.dallezo.hindigkquestions.R;

/**
 * Holds one screen's dialogs: the dialog on show (rating, login-required, watch-ad or unlock-date
 * dialog), the stars dialog and the chosen star count (0 = none).
 */
public final class RatingDialogState {
    public final Object context;
    public Object dialog;
    public Object starsDialog;
    public int rating;

    public RatingDialogState(Context context) {
        this.context = context;
    }

    /**
     * Shows the login-required dialog. Log In opens LoginActivity; cancelling it presses Back on
     * the screen.
     */
    public final void show() {
        Dialog loginDialog = new Dialog((Context) this.context);
        this.dialog = loginDialog;
        loginDialog.setContentView(R.layout.login_dialog);
        loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loginDialog.getWindow().setGravity(Gravity.CENTER);
        loginDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loginDialog.setCancelable(true);
        loginDialog.setOnCancelListener(new DialogCancelListener(this, 0));
        loginDialog.show();
        loginDialog.findViewById(R.id.login_dialog_btn).setOnClickListener(new OpenLoginListener(this));
    }
}
