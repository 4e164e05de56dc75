/*
 * Reads the sign-up form, builds a User, and starts account creation once the fields pass the
 * checks. The outcome goes to a kind 1 FirebaseTaskListener, which writes the user document and
 * then finishes sign-up.
 */
package app.quiz;

import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.SignupActivity;
import com.dallezo.hindigkquestions.User;

public final class SignupSubmitListener implements View.OnClickListener {
    public final SignupActivity signupActivity;

    public SignupSubmitListener(SignupActivity signupActivity) {
        this.signupActivity = signupActivity;
    }

    @Override
    public void onClick(View view) {
        SignupActivity activity = this.signupActivity;

        String email = activity.binding.emailInput.getText().toString().toLowerCase().trim();
        String password = activity.binding.passwordInput.getText().toString();
        String confirmPassword = activity.binding.confirmPasswordInput.getText().toString();
        // The name gets a suffix built from the date text: characters 4 to 9 (month and day), then
        // the year, the last word, which follows a time zone of any length.
        String userName = activity.binding.nameInput.getText().toString() + " @ " + activity.date.substring(4, 10) + " " + activity.date.substring(activity.date.lastIndexOf(' ')).trim();
        String referBy = activity.binding.referInput.getText().toString();
        // Looks up the checked radio button in the gender group by its id and reads its label.
        activity.selectedRadioButton = activity.findViewById(activity.genderGroup.getCheckedRadioButtonId());
        String gender = activity.selectedRadioButton.getText().toString();

        String sex = null;
        String photo = null;

        // Male maps to M with the male avatar and Female to F with the female avatar; any other
        // label leaves both sex and photo null.
        if (gender.equals("Male")) {
            sex = "M";
            photo = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m";
        }

        if (gender.equals("Female")) {
            sex = "F";
            photo = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f";
        }

        // The user is built before validation but is used only on the creation path below.
        User user = new User(userName, email, referBy, sex, photo);

        // The name is checked on the raw input, because userName always carries the " @ " suffix
        // and is never empty.
        if (email.isEmpty() || activity.binding.nameInput.getText().toString().isEmpty() || password.isEmpty()) {
            Toast.makeText(activity, "Please enter your Name, Email & Password", Toast.LENGTH_LONG).show();
        } else if (password.equals(confirmPassword)) {
            activity.signupDialog.show();
            // Kind 1 gets this listener as owner, the e-mail as key and the user as value.
            activity.auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(new FirebaseTaskListener(this, email, user, 1));
        } else {
            Toast.makeText(activity, "Confirm Password is wrong!", Toast.LENGTH_LONG).show();
        }
    }
}
