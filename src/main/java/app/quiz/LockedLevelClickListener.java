/*
 * Shows a watch-ad information dialog when a locked level is tapped, and keeps it in a new
 * RatingDialogState so the rate-dialog package's DismissDialogListener can close it.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

import app.ratedialog.DismissDialogListener;
import app.ratedialog.RatingDialogState;

public final class LockedLevelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Context ctx = v.getContext();
        RatingDialogState state = new RatingDialogState(ctx);

        Dialog watchAdDialog = new Dialog(ctx);
        // The dialog is set on the state before the close handler is attached, because that
        // handler receives only the state.
        state.dialog = watchAdDialog;
        watchAdDialog.setContentView(R.layout.item_dialog_watch_ad);
        watchAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        watchAdDialog.getWindow().setGravity(Gravity.CENTER);
        watchAdDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        watchAdDialog.setCancelable(true);
        watchAdDialog.show();

        TextView btnClose = watchAdDialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new DismissDialogListener(state));
    }
}
