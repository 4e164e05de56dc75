/*
 * Opens an email composer when the feedback fragment's contact control is tapped, prefilling a
 * fixed subject and body and letting the user pick a mail app through a system chooser.
 */
package app.quiz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ContactEmailClickListener implements View.OnClickListener {

    public final FeedbackFragment fragment;

    public ContactEmailClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // ACTION_SENDTO with a mailto URI limits the matching apps to email clients, so general
        // share targets do not appear in the chooser.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto",
                "support@mail.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "New Subject");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "New Message");
        fragment.startActivity(
                Intent.createChooser(
                        emailIntent,
                        "Choose an Email client:"
                )
        );
    }
}
