/*
 * Closes the sign-in progress dialog and shows a short toast with the error's localized message.
 * Both branches do the same, so the type only records which step failed.
 */
package app.quiz;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dallezo.hindigkquestions.GoogleSignInActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class SignInFailureListener implements OnFailureListener {
    public final int type;
    public final GoogleSignInActivity activity;

    public SignInFailureListener(GoogleSignInActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        switch (type) {
            case 0: {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
