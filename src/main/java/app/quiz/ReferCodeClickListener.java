/*
 * Starts refer-code generation. It sets the screen's referState to 2 and shows the progress
 * dialog. It then fetches the single referCodes document with the highest myReferCode from the
 * backup Firestore instance. The result goes to ReferCodeSuccessListener, or on failure to
 * ReferFailureListener, both in branch 1.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.ReferActivity;
import com.google.firebase.firestore.Query;

public final class ReferCodeClickListener implements View.OnClickListener {
    public final ReferActivity activity;

    public ReferCodeClickListener(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.referState = 2;
        activity.generateDialog.show();
        activity.backupFirestore.collection("referCodes").orderBy("myReferCode", Query.Direction.DESCENDING).limit(1).get().addOnSuccessListener(new ReferCodeSuccessListener(activity, 1)).addOnFailureListener(new ReferFailureListener(activity, 1));
    }
}
