package app.ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.LoginActivity;

public final class OpenLoginListener implements View.OnClickListener {
    public final RatingDialogState state;

    public OpenLoginListener(RatingDialogState ratingDialogState) {
        this.state = ratingDialogState;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogState ratingDialogState = this.state;
        // This closes the login dialog, opens LoginActivity, then ends this activity and those below it
        // with the same affinity.
        ((Dialog) ratingDialogState.dialog).dismiss();
        ((Context) ratingDialogState.context).startActivity(new Intent((Context) ratingDialogState.context, LoginActivity.class));
        ((Activity) ratingDialogState.context).finishAffinity();
    }
}
