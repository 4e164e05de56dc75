/*
 * Opens SignupActivity on top of the login screen when its view is tapped.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.LoginActivity;
import com.dallezo.hindigkquestions.SignupActivity;

public final class LoginToSignupListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginToSignupListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        // Login is not finished, unlike the Google sign-in path, so back from sign-up returns
        // here.
        loginActivity.startActivity(new Intent(loginActivity, SignupActivity.class));
    }
}
