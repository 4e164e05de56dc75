package app.quiz;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.R;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A custom OnClickListener implementation that saves the reported issue into the Firestore database.
 */
public final class ReportBugClickListener implements View.OnClickListener {
    // Reference to the QuizActivity the listener is attached to
    public final QuizActivity activity;

    /**
     * Constructor for the ReportBugClickListener.
     *
     */
    public ReportBugClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    /**
     * Called on click to save the reported issue into the Firestore database.
     *
     * @param view The View that was clicked
     */
    public void onClick(View view) {
        // Firestore instances
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // Declare variables to hold information and submit into Firestore
        // A copy, so the activity keeps its token for later reports.
        String[] emailOrToken = activity.tokenResult.clone();
        // Read before the holder is overwritten with the email below, so signed-in users keep
        // their token in "fcmToken".
        String fcmToken = emailOrToken[0];
        String bugReportedDocId;
        String Bug = ((EditText) activity.pauseDialogView.findViewById(R.id.bug_or_improvement_reported)).getText().toString();
        // Check if bug field is empty - Toast and return
        if (Bug.isEmpty()) {
            Toast.makeText(activity, "Please write all issues you found!", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Logged-in users are stored by uid and email; guests keep the token and the "Guest Users" id
            String userId;
            if (FirebaseAuth.getInstance().getUid() != null) {
                userId = FirebaseAuth.getInstance().getUid();
                emailOrToken[0] = FirebaseAuth.getInstance().getCurrentUser().getEmail();
            } else {
                userId = "Guest Users";
                fcmToken = "see Email/FCM";
            }
            // One document per question, keyed "<quizType>_<quizSubId>_<subCatType>_<index>".
            bugReportedDocId = activity.quizOrCAffairs + "_" + activity.quizSubId + "_" + activity.subCatType + "_" + activity.currentQuestion.index;
            Timestamp LastBugReportedAt = new Timestamp(new Date());
            LastBugReportedAt.toDate().toString().lastIndexOf(' ');
            // Declare MetaDatas into Map
            Map<String, Object> metaDataDoc = new HashMap<>();
            metaDataDoc.put("LastBugReportedAt", LastBugReportedAt);
            metaDataDoc.put("quesIndexMetaData", bugReportedDocId);
            // Create a map to hold the data
            Map<String, Object> BugReportedDetails = new HashMap<>();
            BugReportedDetails.put("fcmToken", fcmToken);
            BugReportedDetails.put("userId", userId);
            BugReportedDetails.put("Email/FCM", emailOrToken[0]);
            BugReportedDetails.put("submittedAt", LastBugReportedAt);
            BugReportedDetails.put("Bug", Bug);
            // Each reporter is a field keyed by email or guest token. With a merge, a repeat
            // report from the same user replaces only their entry and leaves other users' entries
            // intact.
            metaDataDoc.put(emailOrToken[0], BugReportedDetails);
            // Save the map into the Firestore database
            firestore.collection("BugsReported")
                    .document(bugReportedDocId)
                    .set(metaDataDoc, SetOptions.merge())
                    .addOnSuccessListener(new TaskSuccessHandler(activity, 4))
                    .addOnFailureListener(new FailureListener(activity, 3));
        } catch (Exception e) {
            // Catches only synchronous errors; failures of the write itself go to the failure
            // listener.
            Toast.makeText(activity, "Sorry, Bug reporting failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
