/*
 * Shows a dialog telling the user when a locked quiz set becomes available, building the text from
 * the set's subCategoryType and two fixed slices of quizSubId. The dialog is stored in a
 * RatingDialogState so the close button's DismissUnlockDialogListener can dismiss it.
 */
package app.quiz;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ratedialog.DismissUnlockDialogListener;
import app.ratedialog.RatingDialogState;

import com.dallezo.hindigkquestions.R;

public final class UnlockDialogClickListener implements View.OnClickListener {

    public final QuizSetInfo quizSetInfo;

    public UnlockDialogClickListener(QuizSetInfo quizSetInfo) {
        this.quizSetInfo = quizSetInfo;
    }

    @Override
    public void onClick(View view) {
        RatingDialogState ratingDialog = new RatingDialogState(view.getContext());
        // quizSubId needs at least 8 characters or substring throws; for "kAB-Defgh" the text ends
        // "efg 20AB", taking indices 5 to 7 and then 1 to 2.
        String text ="This set will be unlocked on: "
                + quizSetInfo.subCategoryType + " "
                + quizSetInfo.quizSubId.substring(5,8)
                + " 20" + quizSetInfo.quizSubId.substring(1,3);

        Dialog dialog = new Dialog(view.getContext());
        ratingDialog.dialog = dialog;
        // A transparent window background lets the layout's own background show; the window spans
        // the full width and wraps its content vertically.
        dialog.setContentView(R.layout.dialog_unlock_date);
        ((Dialog)ratingDialog.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((Dialog)ratingDialog.dialog).getWindow().setGravity(Gravity.CENTER);
        ((Dialog)ratingDialog.dialog).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((Dialog)ratingDialog.dialog).setCancelable(true);
        ((Dialog)ratingDialog.dialog).show();
        TextView closeView = ((Dialog)ratingDialog.dialog).findViewById(R.id.unlockDateClose);
        ((TextView)((Dialog)ratingDialog.dialog).findViewById(R.id.unlockDateText)).setText(text);
        closeView.setOnClickListener(new DismissUnlockDialogListener(ratingDialog));
    }
}
