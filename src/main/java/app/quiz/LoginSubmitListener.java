/*
 * Checks the login form and starts e-mail and password sign-in on the activity's auth instance.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.LoginActivity;

public final class LoginSubmitListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginSubmitListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity activity = this.loginActivity;

        // The e-mail is lowercased and trimmed, while the password is used exactly as typed; if
        // either is empty, a toast is shown and nothing starts.
        String email = activity.binding.emailInput.getText().toString().toLowerCase().trim();
        String password = activity.binding.passwordInput.getText().toString();
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(activity, "Please enter your Email & Password", Toast.LENGTH_LONG).show();
            return;
        }

        // The progress dialog opens before the asynchronous sign-in, whose result goes to
        // TaskCompleteListener built with code 1.
        activity.progressDialog.show();
        activity.firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new TaskCompleteListener(this, 1));
    }
}
