/*
 * Handles the feedback submit button: it reads the text and, if it is not empty, writes it with
 * merge into a Feedbacks document. That document is keyed by the signed-in user's e-mail or, for
 * guests, by the messaging token from the shared one-element array. Each submission adds a new
 * date-keyed entry beside the token, user id and last-time fields. Success goes to
 * TaskSuccessHandler case 0, and failures go to FailureListener with code 0.
 */
package app.quiz;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackFragment host;

    public final String[] fcmToken;

    public FeedbackSubmitListener(FeedbackFragment fragment, String[] fcmToken) {
        this.host = fragment;
        this.fcmToken = fcmToken;
    }

    @Override
    public void onClick(View v) {
        FeedbackFragment host = this.host;
        host.firestore = FirebaseFirestore.getInstance();
        // The token is read at click time, so a token stored into the array after this listener
        // was built is still used.
        String token = this.fcmToken[0];
        String feedback = ((EditText) host.binding.feedbackInput).getText().toString();
        // Only an empty string is rejected; text made only of spaces is still sent.
        if (feedback.isEmpty()) {
            Toast.makeText(host.getContext(), "Please write something!", Toast.LENGTH_SHORT).show();
        }
        else {
            try {
                String userId = "Guest Users";
                // Signed-in feedback is filed under the e-mail; the shared holder keeps the token.
                String docId = token;
                if (FirebaseAuth.getInstance().getUid() != null) {
                    userId = FirebaseAuth.getInstance().getUid();
                    docId = FirebaseAuth.getInstance().getCurrentUser().getEmail();
                }

                Timestamp now = new Timestamp(new Date());
                // Entry key: the date text without the leading weekday
                int keyEnd = now.toDate().toString().lastIndexOf(' ') + 5;
                Map<String, Object> map = new HashMap<>();
                map.put("fcmToken", token);
                map.put("userId", userId);
                map.put("LastFeedbackTime", now);
                Map<String, Object> entry = new HashMap<>();
                entry.put("submittedAt", now);
                entry.put("feedback", feedback);
                map.put(now.toDate().toString().substring(4, keyEnd), entry);
                // Merge keeps earlier dated entries in the document while it overwrites the token,
                // the user id and the last-feedback time.
                host.firestore.collection("Feedbacks").document(docId).set(map, SetOptions.merge()).addOnSuccessListener(new TaskSuccessHandler(this, 0)).addOnFailureListener(new FailureListener(this, 0));
            }
            catch (Exception e) {
                // Only exceptions thrown while building or starting the write land here; a write
                // that fails later reaches the failure listener instead.
                Toast.makeText(host.getContext(), "Feedback not sent: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
