package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.UpdateUser;
import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs the user out of all providers, then LogoutCompleteListener finishes the logout.
 */
public final class SignOutClickListener implements View.OnClickListener {
    public final UpdateUser activity;

    public SignOutClickListener(UpdateUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After terminate() this Firestore instance cannot be used again, so nothing later in this
        // method touches activity.firestore.
        activity.firestore.terminate();
        // getCurrentUser() must be non-null here or this throws. The uid is captured before
        // sign-out and handed to LogoutCompleteListener.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // FirebaseUI's sign-out: it ends the Google session, turns off credential auto sign-in and
        // signs out of Firebase Auth, then the logout completes.
        AuthUI.getInstance().signOut(activity.getApplicationContext())
                .addOnCompleteListener(new LogoutCompleteListener(this, uid));

    }
}
