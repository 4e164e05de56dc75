package holders;

import android.view.View;

/**
 * The views of home_fragment_2 that FeedbackFragment and its listeners keep: the root, the contact
 * links and the feedback form.
 */
public final class HomeFragmentViews {
    public View root;
    public View emailIcon;
    public View submitText;
    public View feedbackInput;
    public View instagramText;
    public View telegramText;
    public View whatsAppIcon;
}
