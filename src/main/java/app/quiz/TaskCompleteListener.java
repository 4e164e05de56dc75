/*
 * Handles completion of Google Play Services tasks for several screens, with the int type choosing
 * how target is cast and what is done with the result. Types 0 and 3 and the default branch store
 * the task's String result, or "unknown" on failure, into slot 0 of an array. Type 1 completes a
 * sign-in and type 2 reports a password-reset email.
 */
package app.quiz;

import android.content.Intent;
import android.widget.Toast;

import com.dallezo.hindigkquestions.LoginActivity;
import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.OneLinerActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TaskCompleteListener implements OnCompleteListener {

    public final int type;

    public final Object target;

    /**
     * type must match target's class (String[] for 0, LoginSubmitListener for 1,
     * PasswordResetListener for 2, OneLinerActivity for 3, ToggleVisibilityClickListener
     * otherwise), or the cast in onComplete throws ClassCastException.
     */
    public TaskCompleteListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (type) {
            case 0 : {
                if (task.isSuccessful()) {
                    ((String[]) target)[0] = (String) task.getResult();
                } else {
                    ((String[]) target)[0] = "unknown";
                }
                break;
            }
            case 1 : {
                // The progress dialog is dismissed before success is checked, so it closes on both
                // outcomes.
                LoginActivity activity = ((LoginSubmitListener) target).loginActivity;
                ((LoginSubmitListener) target).loginActivity.progressDialog.dismiss();
                // On success the device leaves the guest topic and joins the registered topic and
                // a topic named by the user's uid. It also records the email with OneSignal, and
                // finishAffinity clears the task so back cannot return to login.
                if (task.isSuccessful()) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("guest");
                    FirebaseMessaging.getInstance().subscribeToTopic("registered");
                    FirebaseMessaging.getInstance().subscribeToTopic(((AuthResult) task.getResult()).getUser().getUid());
                    com.onesignal.OneSignal.setEmail(((AuthResult) task.getResult()).getUser().getEmail());
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finishAffinity();
                } else {
                    // On failure the exception's localized message is shown and the login screen
                    // stays open.
                    Toast.makeText(activity, task.getException().getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2 : {
                ((PasswordResetListener) target).loginActivity.resetProgressDialog.dismiss();
                if (task.isSuccessful()) {
                    Toast.makeText(((PasswordResetListener) target).loginActivity, "Email Sent, Check your Email", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(((PasswordResetListener) target).loginActivity, task.getException().getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 3 : {
                if (task.isSuccessful()) {
                    ((OneLinerActivity) target).tokenHolder[0] = (String) task.getResult();
                } else {
                    ((OneLinerActivity) target).tokenHolder[0] = "unknown";
                }
                break;
            }
            // Any type other than 0 to 3 lands here.
            default: {
                if (task.isSuccessful()) {
                    ((ToggleVisibilityClickListener) target).activity.tokenResult[0] = (String) task.getResult();
                } else {
                    ((ToggleVisibilityClickListener) target).activity.tokenResult[0] = "unknown";
                }
                break;
            }
        }

    }
}
