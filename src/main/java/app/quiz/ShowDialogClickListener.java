package app.quiz;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

/**
 * Shows a one-liner dialog with the given title and message. Each click makes a new dialog and
 * replaces the fragment's dialog field.
 */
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
        home.dialog = oneLinerDialog;
        oneLinerDialog.setContentView(R.layout.one_liners_dialog);
        // The dialog gets a transparent background and is centered by gravity 17. Its width is -1
        // (match parent) and its height is -2 (wrap content).
        home.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        home.dialog.setCancelable(true);
        home.dialog.getWindow().setGravity(17);
        home.dialog.getWindow().setLayout(-1, -2);
        home.dialog.show();

        Button button = (Button) home.dialog.findViewById(R.id.sharebutton);
        TextView textView = (TextView) home.dialog.findViewById(R.id.oneLinerTitle);
        TextView textView2 = (TextView) home.dialog.findViewById(R.id.summaryDetailLiner);
        textView.setText(this.title);
        textView2.setText(this.message);
        // The share button gets a handler that is given the fragment.
        button.setOnClickListener(new OneLinerCategoryOpener(home));
    }
}
