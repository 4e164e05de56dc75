/*
 * Replaces the whole sign-up task with the login screen when its view is tapped.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.LoginActivity;
import com.dallezo.hindigkquestions.SignupActivity;

public final class SignupToLoginListener implements View.OnClickListener {
    public final SignupActivity signupActivity;

    public SignupToLoginListener(SignupActivity signupActivity) {
        this.signupActivity = signupActivity;
    }

    @Override
    public void onClick(View view) {
        signupActivity.startActivity(new Intent(signupActivity, LoginActivity.class));
        // finishAffinity clears this activity and those below it in the task, so back from login
        // does not return to sign-up.
        signupActivity.finishAffinity();
    }
}
