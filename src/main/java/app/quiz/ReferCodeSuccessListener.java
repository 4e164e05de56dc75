/*
 * Handles two Firestore success results for ReferActivity, chosen by mode. Mode 0 receives the
 * user's document, reads their refer code, shows it, and caches it in default SharedPreferences.
 * It then sets referState to 1 on success, 2 if that work throws, or 0 if the document does not
 * exist, and always closes the fetch dialog and refreshes the buttons. Any other mode receives a
 * query result and builds a new code from each returned document's numeric code. It then writes a
 * referCodes document keyed by the new code and leaves the next step to the listeners chained on
 * that write.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.dallezo.hindigkquestions.ReferActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class ReferCodeSuccessListener implements OnSuccessListener{
    public final int mode;
    public final ReferActivity activity;

    public ReferCodeSuccessListener(ReferActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 0: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                if (documentSnapshot.exists()) {
                    try {
                        activity.referCode = documentSnapshot.getString("myReferCode");
                        activity.showReferCode();
                        // Set after showReferCode, so if showing or reading the code throws, the
                        // catch leaves state 2 instead.
                        activity.referState = 1;
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        editor.putString("myReferCode", activity.referCode);
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.referState = 2;
                    }
                } else {
                    Toast.makeText(activity, "Failed to fetch details!", Toast.LENGTH_LONG).show();
                    activity.referState = 0;
                }
                // Runs on all three outcomes, so the fetch dialog never stays open after a result
                // arrives.
                activity.fetchDialog.dismiss();
                activity.updateButtons();
                return;
            }
            default: {
                if (!((QuerySnapshot) result).isEmpty()) {
                    // One write is issued per returned document, so a result with two documents
                    // would create two codes.
                    for (DocumentSnapshot codeDocument : ((QuerySnapshot) result)) {
                        String mostRecentCode = codeDocument.getString("myReferCode");
                        // The stored code must be a plain decimal integer string such as "0042".
                        int latestCode = Integer.parseInt(mostRecentCode);
                        Random random = new Random();
                        // nextInt(5) returns 0–4, so the step is 1–5: "0042" plus 3 gives 45.
                        int randomNum = random.nextInt(5) + 1;
                        int myReferCode = latestCode + randomNum;
                        // Values below 9999 are padded to four digits, so 45 becomes "0045". From
                        // 9999 up the plain number is used, so 12345 stays "12345".
                        String newReferCode = myReferCode < 9999 ? String.format("%04d", myReferCode) : String.valueOf(myReferCode);
                        Map<String, Object> documentData = new HashMap<>();
                        // Needs a signed-in user; with no current user this line throws
                        // NullPointerException, which the catch below does not cover.
                        documentData.put("email", FirebaseAuth.getInstance().getCurrentUser().getEmail());
                        documentData.put("dateAssigned", FieldValue.serverTimestamp());
                        documentData.put("myReferCode", newReferCode);
                        try {
                            // The new code is the document id, and merge keeps any fields already
                            // on a document with that id.
                            activity.backupFirestore.collection("referCodes")
                                    .document(newReferCode)
                                    .set(documentData, SetOptions.merge())
                                    .addOnSuccessListener(new MultiStepSuccessListener(2, this, newReferCode))
                                    .addOnFailureListener(new FailureListener(this, 4));
                        } catch (Exception e) {
                            Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            activity.generateDialog.dismiss();
                            activity.updateButtons();
                        }
                    }
                } else {
                    // An empty query gives no base code to increment, so generation stops and the
                    // dialog closes.
                    Toast.makeText(activity, "Failed to generate Refer Code, Please try again later!", Toast.LENGTH_LONG).show();
                    activity.generateDialog.dismiss();
                    activity.updateButtons();
                }
            }
        }
    }
}
