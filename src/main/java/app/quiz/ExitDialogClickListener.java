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
 * Each click builds a new exit dialog and overwrites activity.exitDialog, so that field always
 * holds the latest one.
 */
public final class ExitDialogClickListener implements View.OnClickListener {

    public final QuizActivity activity;

    public ExitDialogClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QuizActivity outer = this.activity;
        outer.exitDialog = new Dialog(outer);
        outer.exitDialog.setContentView(R.layout.exit_dialog);
        // A transparent window background lets the layout's own shape show. The dialog is
        // centred, full width with wrapped height.
        outer.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        outer.exitDialog.getWindow().setGravity(Gravity.CENTER);
        outer.exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        outer.exitDialog.setOnCancelListener(dialogInterface -> outer.exitDialog.dismiss());
        
        outer.exitDialog.show();
        
        // Both ids must exist in exit_dialog as TextViews. A missing id makes the
        // setOnClickListener calls below throw.
        TextView exitButton = outer.exitDialog.findViewById(R.id.exitButton);
        TextView exitBothButton = outer.exitDialog.findViewById(R.id.exitBothButton);
        
        exitButton.setOnClickListener(new DismissAdDialogListener(this));
        exitBothButton.setOnClickListener(new RewardAdRetryListener(this));
    }
}
