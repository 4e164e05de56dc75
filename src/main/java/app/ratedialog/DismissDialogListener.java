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
        // This closes the dialog only and leaves the rating state as is.
        ((Dialog) this.state.dialog).dismiss();
    }
}
