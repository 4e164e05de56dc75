/*
 * Sends a tap on its view to the login activity's back handling, the same method the system back
 * button calls.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.LoginActivity;

public final class LoginBackListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginBackListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        loginActivity.onBackPressed();
    }
}
