/*
 * Handles a tap on a one-liner row's report icon by showing a centered, full-width bug-report
 * dialog. It also requests the device's Firebase messaging token, and the result arrives later
 * through TaskCompleteListener. It hands one OneLinerActivity instance to both the token callback
 * and the submit handler, so the two share it.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dallezo.hindigkquestions.OneLinerActivity;
import com.dallezo.hindigkquestions.R;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Opens the report-bug dialog for one row and passes the row's table name and numeric index to the
 * submit handler.
 */
public final class BugReportClickListener implements View.OnClickListener {
    public final OneLinerAdapter adapter;
    public final OneLinerItem item;
    public final OneLinerViewHolder holder;

    public BugReportClickListener(OneLinerAdapter adapter, OneLinerItem item, OneLinerViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        OneLinerItem data = item;
        // tableName is the one-liner table name, used in the report's document key.
        String tableName = data.tableName;
        // parseInt throws NumberFormatException when indexText is not a whole number, and this
        // happens before any dialog appears.
        int index = Integer.parseInt(data.indexText);
        Context ctx = holder.itemView.getContext();

        Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.dialog_report_bug);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // The views can be looked up only after setContentView has put the layout into the dialog.
        Button btnSubmit = dialog.findViewById(R.id.btnSubmitBug);
        EditText etBugs = dialog.findViewById(R.id.etBugs);
        // This is a new instance, not the running screen; the token callback and
        // SubmitBugReportListener both receive this same object.
        OneLinerActivity activity = new OneLinerActivity();
        // getToken is asynchronous, so its listener may run before or after the submit button is
        // pressed.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCompleteListener(activity, 3));
        btnSubmit.setOnClickListener(new SubmitBugReportListener(etBugs, ctx, activity, index, tableName, dialog));
    }
}
