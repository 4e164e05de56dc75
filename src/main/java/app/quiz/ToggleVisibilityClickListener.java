package app.quiz;

import android.view.View;
import android.widget.Button;

import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.R;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Custom click listener to toggle `EditText` visibility (used in QuizActivity bug reporting).
 */
public final class ToggleVisibilityClickListener implements View.OnClickListener {
    // Reference to the QuizActivity the listener is attached to
    public final QuizActivity activity;

    // Button shown together with the report field
    public final Button toggleButton;

    // Reference to the other Button
    public final Button otherButton;

    public ToggleVisibilityClickListener(QuizActivity activity, Button toggleButton, Button otherButton) {
        this.activity = activity;
        this.toggleButton = toggleButton;
        this.otherButton = otherButton;
    }

    // Toggles the report field and swaps which of the two buttons is visible
    public void onClick(View v) {
        // The visibility of toggleButton is the state: visible means the report field is open, so
        // this click closes it.
        if (toggleButton.getVisibility() == View.VISIBLE) {
            activity.pauseDialogView.findViewById(R.id.bug_or_improvement_reported).setVisibility(View.GONE);
            toggleButton.setVisibility(View.GONE);
            otherButton.setVisibility(View.VISIBLE);
        } else {
            activity.pauseDialogView.findViewById(R.id.bug_or_improvement_reported).setVisibility(View.VISIBLE);
            toggleButton.setVisibility(View.VISIBLE);
            otherButton.setVisibility(View.GONE);
        }
        // A fresh token is requested on every click, whether opening or closing.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCompleteListener(this, 4));
    }
}
