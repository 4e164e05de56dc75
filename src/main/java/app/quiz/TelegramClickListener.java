/*
 * When the view on the feedback screen is tapped, opens a fixed messaging channel address, limited
 * to one app package. If the launch throws, a toast shows the error.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class TelegramClickListener implements View.OnClickListener {
    public final FeedbackFragment host;

    public TelegramClickListener(FeedbackFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onClick(View v) {
        FeedbackFragment fragment = host;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://t.me/sample_channel"));
            // Because the package is set, no browser is offered as a fallback. A missing app makes
            // startActivity throw ActivityNotFoundException, which the catch shows as a toast.
            intent.setPackage("org.telegram.messenger");
            fragment.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(fragment.getContext(), "Error: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
