/*
 * On tap, builds and shows the one-liner dialog for the home fragment and stores it in the
 * fragment's dialog field. It fills the title and summary with the strings given at construction,
 * and wires the sharebutton view to a OneLinerCategoryOpener for the same fragment.
 */
package app.quiz;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final String title;
    public final String message;

    public ShowDialogClickListener(HomeFragment fragment, String title, String message) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        HomeFragment home = this.fragment;
        Dialog oneLinerDialog = new Dialog(home.getContext());
        // The new dialog overwrites the fragment's dialog field, so later code that reaches
        // home.dialog sees this one; nothing here dismisses an earlier dialog.
        home.dialog = oneLinerDialog;
        oneLinerDialog.setContentView(R.layout.one_liners_dialog);
        // The dialog gets a transparent background and is centered. It is as wide as its parent and
        // as tall as its content.
        home.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Being cancelable lets Back or a tap outside close the dialog without using its button.
        home.dialog.setCancelable(true);
        home.dialog.getWindow().setGravity(Gravity.CENTER);
        home.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        home.dialog.show();

        // These ids must exist in one_liners_dialog, or findViewById returns null and the calls
        // below throw.
        Button button = home.dialog.findViewById(R.id.sharebutton);
        TextView titleView = home.dialog.findViewById(R.id.oneLinerTitle);
        TextView messageView = home.dialog.findViewById(R.id.summaryDetailLiner);
        titleView.setText(this.title);
        messageView.setText(this.message);
        button.setOnClickListener(new OneLinerCategoryOpener(home));
    }
}
