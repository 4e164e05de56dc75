/*
 * When the view on the feedback screen is tapped, opens a fixed social media profile address,
 * limited to one app package. If the launch throws, a toast shows the error.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class InstagramClickListener implements View.OnClickListener {
    public final FeedbackFragment host;

    public InstagramClickListener(FeedbackFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        FeedbackFragment fragment = host;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.instagram.com/sample_profile/"));
            // Because the package is set, no browser is offered as a fallback. If that app is not
            // installed, startActivity throws ActivityNotFoundException, and the catch turns it
            // into a toast.
            intent.setPackage("com.instagram.android");
            fragment.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(fragment.getContext(), "Error: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
