package app.quiz;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.R;


/**
 * Each click builds a new reveal-answer dialog (layout exit_dialog) and overwrites
 * activity.exitDialog, so that field always holds the latest one.
 */
public final class RevealAnswerClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public RevealAnswerClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuizActivity activity = this.activity;
        activity.exitDialog = new Dialog(activity);
        activity.exitDialog.setContentView(R.layout.exit_dialog);
        // A transparent window background lets the layout's own shape show. The dialog is
        // centred, full width with wrapped height.
        activity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        activity.exitDialog.getWindow().setGravity(Gravity.CENTER);
        activity.exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        activity.exitDialog.setOnCancelListener(dialogInterface -> activity.exitDialog.dismiss());
        
        activity.exitDialog.show();
        
        // Both ids must exist in exit_dialog as TextViews. A missing id makes the
        // setOnClickListener calls below throw.
        TextView cancelButton = activity.exitDialog.findViewById(R.id.exitButton);
        TextView watchAdButton = activity.exitDialog.findViewById(R.id.exitBothButton);
        
        cancelButton.setOnClickListener(new DismissAdDialogListener(this));
        watchAdButton.setOnClickListener(new RewardAdRetryListener(this));
    }
}
