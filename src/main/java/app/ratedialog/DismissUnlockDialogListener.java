package app.ratedialog;

import android.app.Dialog;
import android.view.View;

public final class DismissUnlockDialogListener implements View.OnClickListener {
    public final RatingDialogState state;

    public DismissUnlockDialogListener(RatingDialogState ratingDialogState) {
        this.state = ratingDialogState;
    }

    @Override
    public final void onClick(View view) {
        // This closes the dialog only, and the activity keeps running.
        ((Dialog) this.state.dialog).dismiss();
    }
}
