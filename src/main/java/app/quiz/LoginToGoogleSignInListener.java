/*
 * Swaps the login screen for GoogleSignInActivity when its view is tapped.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.GoogleSignInActivity;
import com.dallezo.hindigkquestions.LoginActivity;

public final class LoginToGoogleSignInListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginToGoogleSignInListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        loginActivity.startActivity(new Intent(loginActivity, GoogleSignInActivity.class));
        // Finishing here takes login off the back stack, so back from Google sign-in does not
        // return to it.
        loginActivity.finish();
    }
}
