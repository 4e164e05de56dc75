/*
 * Finishes a Google sign-in for GoogleSignInActivity. Type 0 receives the auth result and moves
 * push subscriptions from the "guest" topic to "registered" and to a topic named by the user's
 * uid. It also registers the email with OneSignal. For a new user it increments the shared user
 * count and writes a User document keyed by the normalised email, chaining type 1 listeners on
 * that write. A returning user goes straight to MainActivity. Type 1 runs after that write and
 * opens UpdateUser with a one-time flag. Every path that leaves calls finish, so back does not
 * return to sign-in.
 */
package app.quiz;

import android.content.Intent;
import android.widget.Toast;

import com.dallezo.hindigkquestions.GoogleSignInActivity;
import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.UpdateUser;
import com.dallezo.hindigkquestions.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

public final class SignInSuccessListener implements OnSuccessListener {
    public final int type;
    public final GoogleSignInActivity activity;

    public SignInSuccessListener(GoogleSignInActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        switch (type) {
            case 0: {
                AuthResult authResult = (AuthResult) object;
                FirebaseMessaging.getInstance().unsubscribeFromTopic("guest");
                FirebaseMessaging.getInstance().subscribeToTopic("registered");
                FirebaseMessaging.getInstance().subscribeToTopic(authResult.getUser().getUid());
                com.onesignal.OneSignal.setEmail(authResult.getUser().getEmail());
                if (authResult.getAdditionalUserInfo().isNewUser()) {
                    FirebaseFirestore.getInstance()
                            .collection("appdata")
                            .document("info")
                            .update("users", FieldValue.increment(1L));
                }

                if (authResult.getAdditionalUserInfo().isNewUser()) {
                    activity.userName = authResult.getUser().getDisplayName();
                    // The email is lowercased and trimmed so the same account always maps to one
                    // document id; a null email would become the text "null".
                    activity.userEmail = String.valueOf(authResult.getUser().getEmail()).toLowerCase().trim();
                    // An account without a photo is stored with none.
                    String imageUrl = authResult.getUser().getPhotoUrl() == null ? null : authResult.getUser().getPhotoUrl().toString();
                    User userData = new User(activity.userName, activity.userEmail, "", "M", imageUrl);
                    activity.firestore.collection("users")
                            .document(activity.userEmail)
                            .set(userData)
                            .addOnSuccessListener(new SignInSuccessListener(activity, 1))
                            .addOnFailureListener(new SignInFailureListener(activity, 1));
                } else {
                    activity.progressDialog.dismiss();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    activity.finish();
                }
                return;
            }
            default: {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Account created Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity.getApplicationContext(), UpdateUser.class);
                // Marks this launch of UpdateUser as the one that directly follows account
                // creation.
                intent.putExtra("one_time_exception", "yes");
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
