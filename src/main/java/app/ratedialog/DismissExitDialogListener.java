package app.ratedialog;

import android.app.Dialog;
import android.view.View;

public final class DismissExitDialogListener implements View.OnClickListener {
    public final RatingDialogState state;

    public DismissExitDialogListener(RatingDialogState ratingDialogState) {
        this.state = ratingDialogState;
    }

    @Override
    public final void onClick(View view) {
        // This closes exitDialog only, and the activity keeps running.
        Object obj = this.state.dialog;
        ((Dialog) obj).dismiss();
    }
}
