/*
 * Firestore transaction function that reads the user document and then sets its name, mobile and
 * gender fields. UpdateUserSaveListener uses it when neither an image nor an avatar was chosen,
 * and unlike UpdateProfileTransaction it touches no preferences.
 */
package app.quiz;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

public final class UpdateUserTransaction implements Transaction.Function {
    public final DocumentReference userRef;
    public final String name;
    public final String mobile;
    public final String gender;

    public UpdateUserTransaction(DocumentReference userRef, String name, String mobile, String gender) {
        this.userRef = userRef;
        this.name = name;
        this.mobile = mobile;
        this.gender = gender;
    }

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        // The read comes first because Firestore transactions need reads before writes, and its
        // value is discarded.
        transaction.get(userRef);
        transaction.update(userRef, "name", name);
        transaction.update(userRef, "mobile", mobile);
        transaction.update(userRef, "gender", gender);
        return null;
    }
}
