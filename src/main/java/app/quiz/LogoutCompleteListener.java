/*
 * Completion listener whose action depends on kind. Kind 0, from the SignOutClickListener
 * constructor, finishes a sign-out: it moves the messaging topics back to guest, resets the cached
 * profile picture and restarts at LoginActivity. Kind 1 and every other kind remove the given
 * TaskCompletionSource from the e collection of the owner held in value, while holding that
 * owner's f lock. Only the cast type of the owner differs between them.
 */
package app.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.dallezo.hindigkquestions.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class LogoutCompleteListener implements OnCompleteListener {
    public final int kind;
    /**
     * Holds a SignOutClickListener for kind 0 and a TaskCompletionSource otherwise.
     */
    public final Object source;
    /**
     * For kind 0, the name of a topic to unsubscribe from; otherwise, the owner whose e collection
     * holds the completion source.
     */
    public final Object value;

    public LogoutCompleteListener(SignOutClickListener source, String value) {
        this.kind = 0;
        this.source = source;
        this.value = value;
    }

    public LogoutCompleteListener(Object value, TaskCompletionSource source, int kind) {
        this.kind = kind;
        this.value = value;
        this.source = source;
    }

    private final void removeCompletionSource(Task task) {
        h4.o_2 owner = (h4.o_2) this.value;
        TaskCompletionSource completionSource = (TaskCompletionSource) this.source;
        synchronized (owner.f) {
            owner.e.remove(completionSource);
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0: {
                SignOutClickListener listener = (SignOutClickListener) this.source;
                Toast.makeText(listener.activity, "You're successfully Logged out", Toast.LENGTH_LONG).show();

                FirebaseMessaging.getInstance().subscribeToTopic("guest");
                FirebaseMessaging.getInstance().unsubscribeFromTopic("registered");
                // value is cast to String here, so kind 0 needs the string constructor.
                FirebaseMessaging.getInstance().unsubscribeFromTopic((String) this.value);

                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(listener.activity);
                SharedPreferences.Editor editor = pref.edit();
                // Points profilePic back at the bundled avatar_m drawable in place of the
                // signed-out user's picture.
                editor.putString("profilePic", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m");
                // The cached refer code is the signed-out user's too.
                editor.remove("myReferCode");
                editor.apply();

                listener.activity.startActivity(new Intent(listener.activity, LoginActivity.class));
                // LoginActivity is started first. finishAffinity then closes this activity and
                // those below it that share its affinity, so Back from login does not lead into
                // the signed-in screens.
                listener.activity.finishAffinity();
                break;
            }
            case 1: {
                removeCompletionSource(task);
                break;
            }
            default: {
                k4.b_2 owner = (k4.b_2) this.value;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.source;
                synchronized (owner.f) {
                    owner.e.remove(completionSource);
                }
            }
        }
    }
}
