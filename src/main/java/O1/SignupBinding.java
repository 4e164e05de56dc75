package O1;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the sign-up layout that SignupActivity and its listeners use.
 */
public final class SignupBinding {
    public final ConstraintLayout root;
    public final AppCompatButton submitButton;
    public final EditText emailInput;
    public final TextView loginLink;
    public final EditText nameInput;
    public final EditText passwordInput;
    public final EditText confirmPasswordInput;
    public final TextView termsLink;
    public final EditText referInput;

    /**
     * Arguments come in the order of the layout's view ids; the last view is checked but not kept.
     */
    public SignupBinding(ConstraintLayout root, AppCompatButton submitButton, EditText emailInput,
                         TextView loginLink, EditText nameInput, EditText passwordInput,
                         EditText confirmPasswordInput, TextView termsLink, EditText referInput, View bottomView) {
        this.root = root;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.loginLink = loginLink;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.termsLink = termsLink;
        this.referInput = referInput;
    }
}
