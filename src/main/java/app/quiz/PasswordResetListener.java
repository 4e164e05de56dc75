/*
 * Sends a password reset e-mail to the address typed on the login screen.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;

public final class PasswordResetListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public PasswordResetListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity activity = this.loginActivity;

        // Normalised the same way as in LoginSubmitListener, so an address of only spaces counts
        // as empty.
        String email = activity.binding.emailInput.getText().toString().toLowerCase().trim();
        if (email.isEmpty()) {
            Toast.makeText(activity, "Please enter your Email Address", Toast.LENGTH_LONG).show();
            return;
        }

        activity.resetProgressDialog.show();
        // Uses the shared FirebaseAuth instance rather than the activity's field, and reports
        // through TaskCompleteListener with code 2.
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(new TaskCompleteListener(this, 2));
    }
}
