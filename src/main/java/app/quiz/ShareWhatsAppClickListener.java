/*
 * Opens the share link from string resources in one specific messaging app and reports any failure
 * as a long toast.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.R;

public final class ShareWhatsAppClickListener implements View.OnClickListener {

    public final FeedbackFragment fragment;

    public ShareWhatsAppClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(fragment.getString(R.string.whatsapp_share_link)));
            // setPackage limits the intent to that single app; if it is not installed,
            // startActivity throws ActivityNotFoundException, which the catch turns into a toast
            // instead of a crash.
            sendIntent.setPackage("com.whatsapp");
            fragment.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(fragment.getContext(), "Error: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
