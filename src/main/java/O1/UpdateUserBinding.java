package O1;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Views of the profile layout that UpdateUser and its listeners use, one field per view.
 */
public final class UpdateUserBinding {
    public final ConstraintLayout root;
    public final AppCompatButton applyReferButton;
    public final ImageView backButton;
    /** Edit icon on the photo: shown while the stored photo is shown. */
    public final ImageView customPhotoView;
    /** Reset icon on the photo: shown while a default avatar or a cropped photo replaces the stored one. */
    public final ImageView defaultAvatarView;
    public final TextView emailText;
    public final LinearLayout referInputLayout;
    public final ProgressBar progressBar;
    /** The refer section, shown only to a user with no "referredBy" yet. */
    public final ConstraintLayout referralLayout;
    public final TextView referErrorView;
    /** "Refer code applied" text, shown once a refer code is accepted. */
    public final TextView referStatusView;
    public final AppCompatButton saveButton;
    public final AppCompatButton changePasswordButton;
    public final NestedScrollView scrollView;
    public final AppCompatButton signOutButton;
    public final TextView updateButton;
    public final EditText referCodeInput;

    /**
     * Arguments come in the order of the layout's view ids.
     */
    public UpdateUserBinding(ConstraintLayout root, AppCompatButton applyReferButton, ImageView backButton,
                             ImageView customPhotoView, ImageView defaultAvatarView, TextView emailText,
                             LinearLayout referInputLayout, ProgressBar progressBar, ConstraintLayout referralLayout,
                             TextView referErrorView, TextView referStatusView, AppCompatButton saveButton,
                             AppCompatButton changePasswordButton, NestedScrollView scrollView,
                             AppCompatButton signOutButton, TextView updateButton, EditText referCodeInput) {
        this.root = root;
        this.applyReferButton = applyReferButton;
        this.backButton = backButton;
        this.customPhotoView = customPhotoView;
        this.defaultAvatarView = defaultAvatarView;
        this.emailText = emailText;
        this.referInputLayout = referInputLayout;
        this.progressBar = progressBar;
        this.referralLayout = referralLayout;
        this.referErrorView = referErrorView;
        this.referStatusView = referStatusView;
        this.saveButton = saveButton;
        this.changePasswordButton = changePasswordButton;
        this.scrollView = scrollView;
        this.signOutButton = signOutButton;
        this.updateButton = updateButton;
        this.referCodeInput = referCodeInput;
    }
}
