/*
 * Firestore transaction body that writes the profile form's name, mobile and gender, plus the new
 * photo URI as "profile", onto one user document. It then saves that same URI string in the
 * default shared preferences under "profilePic". The ProfileUpdateSuccessListener that creates
 * this object supplies the form values and the UpdateUser context.
 */
package app.quiz;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

public final class ProfilePhotoTransactionFunction implements Transaction.Function {
    public final ProfileUpdateSuccessListener updater;
    public final DocumentReference reference;
    public final Uri photoUri;

    public ProfilePhotoTransactionFunction(ProfileUpdateSuccessListener updater, DocumentReference reference, Uri photoUri) {
        this.updater = updater;
        this.reference = reference;
        this.photoUri = photoUri;
    }

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        DocumentReference ref = this.reference;
        // The document is read first because Firestore requires every read in a transaction to
        // come before any write; the snapshot itself is not used.
        transaction.get(ref);
        transaction.update(ref, "name", updater.name);
        transaction.update(ref, "mobile", updater.mobile);
        transaction.update(ref, "gender", updater.gender);
        transaction.update(ref, "profile", photoUri.toString());
        
        // This preference write runs each time Firestore invokes the function, whether or not that
        // attempt commits.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(updater.user).edit();
        editor.putString("profilePic", photoUri.toString());
        editor.apply();
        return null;
    }
}
