/*
 * Checks the three password fields on click and, when they pass, reauthenticates the signed-in
 * Firebase user with the current password before handing off to MultiStepSuccessListener or
 * UpdateFailureListener. The checks run in a fixed order, and only the first failing one is shown,
 * as a long toast.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.UpdateUser;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class ChangePasswordListener implements View.OnClickListener {
    public final UpdateUser user;

    public ChangePasswordListener(UpdateUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        String newPassword = user.newPasswordInput.getText().toString();
        String currentPassword = user.currentPasswordInput.getText().toString();
        String confirmPassword = user.confirmPasswordInput.getText().toString();
        String error = null;
        {
            if (newPassword.isEmpty()) {
                error = "New Password can't be empty";
            } else if (currentPassword.isEmpty()) {
                error = "Old Password can't be empty";
            } else if (newPassword.length() < 6 || currentPassword.length() < 6) {
                error = "Please enter a long Password";
            } else if (!newPassword.equals(confirmPassword)) {
                error = "Confirm Password is wrong!";
            } else {
                // The dialog is shown before the user check, so with no signed-in user it is shown
                // and nothing else happens.
                user.passwordDialog.show();
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                if (firebaseUser != null) {
                    AuthCredential credential = EmailAuthProvider.getCredential(firebaseUser.getEmail(), user.currentPasswordInput.getText().toString());
                    firebaseUser.reauthenticate(credential)
                            .addOnSuccessListener(new MultiStepSuccessListener(5, user, firebaseUser))
                            .addOnFailureListener(new UpdateFailureListener(user, 4));
                }
                // Returning here keeps the null error from reaching the toast below.
                return;
            }
        }
        Toast.makeText(user, error, Toast.LENGTH_LONG).show();
    }
}
