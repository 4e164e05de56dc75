/*
 * Handles completion of Firebase tasks, with kind choosing the branch and owner, key and value
 * holding different objects per kind. Sign-up chains two instances. SignupSubmitListener attaches
 * kind 1 to account creation, and on success kind 1 writes the user document and attaches kind 0
 * with itself as owner, so kind 0 reaches the sign-up screen through owner.owner. Kind 2 continues
 * on the FirebaseAuth held in owner, and every other kind clears a PendingTaskRegistry entry.
 */
package app.quiz;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dallezo.hindigkquestions.SignupActivity;
import com.dallezo.hindigkquestions.UpdateUser;
import com.dallezo.hindigkquestions.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzg;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledFuture;

import scheduling.PendingTaskRegistry;

public final class FirebaseTaskListener implements OnCompleteListener {
    /**
     * Values other than 0, 1 and 2 all take the default branch.
     */
    public final int kind;
    public final Object owner;
    public final String key;
    public final Object value;

    /**
     * Builds kind 2, with the auth instance as owner, the options as value, and a key passed on by
     * both paths of that branch.
     */
    public FirebaseTaskListener(FirebaseAuth firebaseAuth, PhoneAuthOptions phoneAuthOptions, String key) {
        this.kind = 2;
        this.value = phoneAuthOptions;
        this.key = key;
        this.owner = firebaseAuth;
    }

    public FirebaseTaskListener(Object owner, String key, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                // user document written; key is the uid, value the e-mail, owner the sign-up listener of kind 1
                FirebaseTaskListener createListener = (FirebaseTaskListener) owner;
                // On success the topic subscriptions move from guest to registered plus a topic
                // named by the uid, and the e-mail is given to OneSignal.
                if (task.isSuccessful()) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("guest");
                    FirebaseMessaging.getInstance().subscribeToTopic("registered");
                    FirebaseMessaging.getInstance().subscribeToTopic(key);
                    com.onesignal.OneSignal.setEmail((String) value);

                    SignupSubmitListener signupListener = (SignupSubmitListener) createListener.owner;

                    SignupActivity activity = signupListener.signupActivity;
                    activity.signupDialog.dismiss();

                    Intent intent = new Intent(signupListener.signupActivity, UpdateUser.class);
                    activity.startActivity(intent);
                    // finishAffinity clears this task's activities, so back from UpdateUser does
                    // not return to the sign-up screens.
                    activity.finishAffinity();
                } else {
                    SignupSubmitListener signupListener = (SignupSubmitListener) createListener.owner;
                    signupListener.signupActivity.signupDialog.dismiss();
                    Toast.makeText(signupListener.signupActivity, task.getException().getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1: {
                // account created; key is the e-mail, value the user to store
                SignupSubmitListener signupListener = (SignupSubmitListener) owner;
                SignupActivity activity = signupListener.signupActivity;

                if (task.isSuccessful()) {
                    // The uid and e-mail come from the created user and reach kind 0 as its key
                    // and value.
                    String uid = ((AuthResult) task.getResult()).getUser().getUid();
                    String email = ((AuthResult) task.getResult()).getUser().getEmail();

                    // The users counter is incremented with no listener attached, so only the
                    // document write below decides the flow.
                    activity.users.collection("appdata").document("info").update("users", FieldValue.increment(1L));
                    activity.DB.collection("users").document(key)
                            .set((User) value)
                            .addOnCompleteListener(new FirebaseTaskListener(this, uid, email, 0));
                } else {
                    // Creation failed, so no document is written; the dialog closes and the error
                    // is shown.
                    activity.signupDialog.dismiss();
                    Toast.makeText(activity, task.getException().getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2: {
                // application identity check before phone verification
                PhoneAuthOptions phoneAuthOptions = (PhoneAuthOptions) value;
                String phoneRequestInfo;
                String recaptchaToken;
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    StringBuilder errorMessageBuilder = new StringBuilder("Error while validating application identity: ");
                    errorMessageBuilder.append(exception != null ? exception.getMessage() : "");
                    Log.e("FirebaseAuth", errorMessageBuilder.toString());
                    // An exception that passes zza.zza is handed to FirebaseAuth.zza with the
                    // options and key, and the listener stops; any other failure goes on with both
                    // values null.
                    if (exception != null && zza.zza(exception)) {
                        FirebaseAuth.zza((FirebaseException) exception, phoneAuthOptions, key);
                        return;
                    } else {
                        Log.e("FirebaseAuth", "Proceeding without any application identifier.");
                        phoneRequestInfo = null;
                        recaptchaToken = null;
                    }
                } else {
                    phoneRequestInfo = ((zzg) task.getResult()).zzc();
                    recaptchaToken = ((zzg) task.getResult()).zza();
                }
                ((FirebaseAuth) owner).zza(phoneAuthOptions, phoneRequestInfo, recaptchaToken);
                break;
            }
            default: {
                // scheduled task finished: forget it and cancel its future
                PendingTaskRegistry registry = (PendingTaskRegistry) value;
                ScheduledFuture<?> future = (ScheduledFuture<?>) owner;

                // The removal holds the map's monitor, so it cannot interleave with other code
                // synchronized on the same map.
                synchronized (registry.pendingTasks) {
                    registry.pendingTasks.remove(key);
                }

                // false lets a task that is already running finish rather than interrupting it.
                future.cancel(false);
                break;
            }
        }
    }

    /**
     * Builds kind 3, with the registry as value, its entry key as key and the future as owner; the
     * default branch serves it.
     */
    public FirebaseTaskListener(PendingTaskRegistry registry, String key, ScheduledFuture future) {
        this.kind = 3;
        this.value = registry;
        this.key = key;
        this.owner = future;
    }
}
