package app.quiz;

import android.view.View;

public final class DismissAdDialogListener implements View.OnClickListener {

    public final RevealAnswerClickListener host;

    public DismissAdDialogListener(RevealAnswerClickListener exitDialogClickListener){
        this.host = exitDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        // Reaches the quiz activity's reveal-answer dialog, held in exitDialog, through the listener
        // that created this one.
        host.activity.exitDialog.dismiss();
    }
}
