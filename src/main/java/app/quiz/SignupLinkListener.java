/*
 * Click handler that asks the system for an app able to view the URL in the terms_url string
 * resource.
 */
package app.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.SignupActivity;

/**
 * The sign-up form's terms link: opens the terms and privacy page in a browser.
 */
public final class SignupLinkListener implements View.OnClickListener {
    public final SignupActivity signupActivity;

    public SignupLinkListener(SignupActivity signupActivity) {
        this.signupActivity = signupActivity;
    }

    @Override
    public void onClick(View view) {
        // startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW for that
        // URI; catching it shows a long toast instead of crashing.
        try {
            signupActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(signupActivity.getString(R.string.terms_url))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(signupActivity, "No browser found to open the page", Toast.LENGTH_LONG).show();
        }
    }
}
