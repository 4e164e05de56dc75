/*
 * Firestore transaction function that UpdateUserSaveListener uses when an avatar was chosen. It
 * reads the user document, then sets name, mobile and gender from the constructor arguments.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dallezo.hindigkquestions.UpdateUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

/**
 * Writes the edited profile fields plus chosenAvatarUrl as "profile", then mirrors chosenAvatarUrl
 * into the default preferences as "profilePic".
 */
public final class UpdateProfileTransaction implements Transaction.Function {
    public final UpdateUser user;
    public final DocumentReference userRef;
    public final String name;
    public final String mobile;
    public final String gender;

    public UpdateProfileTransaction(UpdateUser user, DocumentReference userRef, String name, String mobile, String gender) {
        this.user = user;
        this.userRef = userRef;
        this.name = name;
        this.mobile = mobile;
        this.gender = gender;
    }

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        // Firestore requires reads before writes. The result is unused, but reading the document
        // ties the transaction to it, so a concurrent change makes Firestore retry.
        transaction.get(userRef);
        transaction.update(userRef, "name", name);
        transaction.update(userRef, "mobile", mobile);
        transaction.update(userRef, "gender", gender);
        transaction.update(userRef, "profile", user.chosenAvatarUrl);

        // This runs inside the transaction function, which Firestore may call more than once and
        // before the commit completes, so profilePic is set even if the commit later fails.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(user);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("profilePic", user.chosenAvatarUrl);
        editor.apply();
        return null;
    }
}
