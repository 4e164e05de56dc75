/*
 * Handles the submit button of the bug-report dialog. Empty text shows a toast and leaves the
 * dialog open. Otherwise it builds one report entry, keyed by the reporter's email or token, and
 * merges it into a per-question Firestore document along with the time of the latest report. The
 * outcome of the write goes to TaskSuccessHandler and FailureListener.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dallezo.hindigkquestions.OneLinerActivity;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes one bug report into the OLBugsReported collection, keyed by table name and index, then
 * closes the dialog.
 */
public final class SubmitBugReportListener implements View.OnClickListener {
    public final EditText etBugs;
    public final Context ctx;
    public final OneLinerActivity activity;
    public final int index;
    public final String tableName;
    public final Dialog dialog;

    public SubmitBugReportListener(EditText etBugs, Context ctx, OneLinerActivity activity, int index, String tableName, Dialog dialog) {
        this.etBugs = etBugs;
        this.ctx = ctx;
        this.activity = activity;
        this.index = index;
        this.tableName = tableName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String bugs = etBugs.getText().toString();
        // Only an empty string is refused; whitespace-only text is accepted because it is not
        // trimmed.
        if (bugs.isEmpty()) {
            Toast.makeText(ctx, "Please write all issues you found!", Toast.LENGTH_LONG).show();

        } else {
            final FirebaseFirestore db = FirebaseFirestore.getInstance();
            String docId = "";
            Timestamp timestamp = null;
            // The one-element arrays hold values the branch below may reassign: fcmToken starts
            // from the activity's token and userId from a guest label.
            String[] fcmToken = {activity.tokenHolder[0]};
            String[] userId = {"Guest Users"};

            try {
                // When signed in, the uid goes into userId and the email overwrites the
                // activity's tokenHolder[0]. Otherwise fcmToken gets a placeholder.
                if (FirebaseAuth.getInstance().getUid() != null) {
                    userId[0] = FirebaseAuth.getInstance().getUid();
                    activity.tokenHolder[0] = FirebaseAuth.getInstance().getCurrentUser().getEmail();
                } else {
                    fcmToken[0] = "see Email/FCM";
                }

                // Document id, e.g. tableName "q12" with index 4 gives "q12 - index: 4". Reports on
                // the same question share one document.
                docId = tableName + " - index: " + index;
                timestamp = new Timestamp(new Date());
                timestamp.toDate().toString().lastIndexOf(' ');

                // The top level holds the latest report time and the question key, and each
                // reporter's entry sits beside them.
                Map<String, Object> indexLevelMap = new HashMap<>();
                indexLevelMap.put("LastBugReportedAt", timestamp);
                indexLevelMap.put("quesIndexMetaData", docId);

                Map<String, Object> bugInfo = new HashMap<>();
                bugInfo.put("fcmToken", fcmToken[0]);
                bugInfo.put("userId", userId[0]);
                bugInfo.put("Email/FCM", activity.tokenHolder[0]);
                bugInfo.put("submittedAt", timestamp);
                bugInfo.put("Bug", bugs);
                // The entry is stored under the reporter's email when signed in, or the token
                // otherwise, so a repeat report from the same reporter overwrites its fields while
                // different reporters add separate entries.
                indexLevelMap.put(activity.tokenHolder[0], bugInfo);

                // SetOptions.merge writes only the given fields and creates the document if it is
                // missing, so entries from earlier reporters stay.
                db.collection("OLBugsReported")
                        .document(docId)
                        .set(indexLevelMap, SetOptions.merge())
                        .addOnSuccessListener(new TaskSuccessHandler(ctx, 3))
                        .addOnFailureListener(new FailureListener(ctx, 2));
            } catch (Exception e) {
                // This catches exceptions thrown while building or starting the write; a failure
                // of the write itself arrives through FailureListener instead.
                Toast.makeText(ctx, "Sorry, Bug reporting failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            // The dialog closes after any non-empty submit, before the write completes and also
            // after a caught exception.
            dialog.dismiss();
        }
    }
}
