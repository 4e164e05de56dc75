/*
 * Inflates the feedback and contact layout, checks that each required child view exists, and only
 * then wires up the screen. The checks run in a fixed order inside one labeled block. Before each
 * lookup, the id being checked is stored in missingId, so a break leaves exactly the missing id
 * for the error message. Seven of the found views go into a holder stored in binding, and click
 * listeners are attached to five of them. A one-element token array, starting as "guest-account",
 * is passed to both the token request's completion listener and the submit listener, so the two
 * share one slot.
 */
package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.dallezo.hindigkquestions.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Feedback and contact screen fragment. Views are looked up one by one, and creation fails if the
 * layout lacks any of them.
 */
public class FeedbackFragment extends Fragment {
    public FirebaseFirestore firestore;
    /**
     * Assigned only after every lookup succeeds, so it stays unset if onCreateView throws.
     */
    public holders.HomeFragmentViews binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.home_fragment_2, container, false);
        // Every required child is checked in turn; the first missing one is reported below
        int missingId;
        // A break out of this block skips the return and falls through to the throw, carrying the
        // last id written to missingId.
        lookup:
        {
            missingId = R.id.contactEmailIcon;
            ImageView emailIcon = ViewBindings.findChildViewById(v, missingId);
            if (emailIcon == null) break lookup;
            missingId = R.id.feedbackSubmit;
            TextView submitText = ViewBindings.findChildViewById(v, missingId);
            if (submitText == null) break lookup;
            missingId = R.id.feedbackInput;
            EditText feedbackInput = ViewBindings.findChildViewById(v, missingId);
            if (feedbackInput == null) break lookup;
            // Assumes the layout's root is a NestedScrollView; any other root type throws
            // ClassCastException here.
            NestedScrollView root = (NestedScrollView) v;
            missingId = R.id.contactHeaderImage;
            // Views like this one are only checked for presence and are not kept, so the layout
            // must still contain them even though nothing else uses them.
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.developerImage;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.contactInstagram;
            TextView instagramText = ViewBindings.findChildViewById(v, missingId);
            if (instagramText == null) break lookup;
            missingId = R.id.contactTitle;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.contactSubtitle;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.contactTelegram;
            TextView telegramText = ViewBindings.findChildViewById(v, missingId);
            if (telegramText == null) break lookup;
            missingId = R.id.contactWhatsappIcon;
            ImageView whatsAppIcon = ViewBindings.findChildViewById(v, missingId);
            if (whatsAppIcon == null) break lookup;
            missingId = R.id.feedbackTitle;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.feedbackHint;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.contactEmailLabel;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.contactWhatsappLabel;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.developerName;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.followTitle;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.thanksText;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;
            missingId = R.id.feedbackImage;
            if (ViewBindings.findChildViewById(v, missingId) == null) break lookup;

            holders.HomeFragmentViews feedbackViews = new holders.HomeFragmentViews();
            feedbackViews.root = root;
            feedbackViews.emailIcon = emailIcon;
            feedbackViews.submitText = submitText;
            feedbackViews.feedbackInput = feedbackInput;
            feedbackViews.instagramText = instagramText;
            feedbackViews.telegramText = telegramText;
            feedbackViews.whatsAppIcon = whatsAppIcon;
            binding = feedbackViews;

            // An array is used so that a listener can replace element 0 later and other holders of
            // the same array see the new value.
            String[] tokenHolder = {"guest-account"};
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCompleteListener(tokenHolder, 0));
            ((ImageView) binding.emailIcon).setOnClickListener(new ContactEmailClickListener(this));
            ((ImageView) binding.whatsAppIcon).setOnClickListener(new ShareWhatsAppClickListener(this));
            ((TextView) binding.telegramText).setOnClickListener(new TelegramClickListener(this));
            ((TextView) binding.instagramText).setOnClickListener(new InstagramClickListener(this));
            ((TextView) binding.submitText).setOnClickListener(new FeedbackSubmitListener(this, tokenHolder));
            return (NestedScrollView) binding.root;
        }
        // getResourceName returns the full "package:type/entry" form of the id, which makes the
        // message specific to one view.
        String resourceName = v.getResources().getResourceName(missingId);
        // A missing view is reported as NullPointerException, so a layout out of step with these
        // ids fails fast at creation rather than on a later click.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
