package app.ratedialog;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final RatingDialogState state;

    public DismissDialogListener(RatingDialogState ratingDialogState) {
        this.state = ratingDialogState;
    }

    @Override
    public final void onClick(View view) {
        // This closes dismissDialog only and leaves the rating state as is.
        Object obj = this.state.dialog;
        ((Dialog) obj).dismiss();
    }
}
