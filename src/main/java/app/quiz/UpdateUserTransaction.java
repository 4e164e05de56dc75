package app.quiz;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

/**
 * Same field updates as UpdateProfileTransaction, but with no "profile" field and no preference
 * write.
 */
public final class UpdateUserTransaction implements Transaction.Function {
    public final DocumentReference nameRef;
    public final String name;
    public final String mobile;
    public final String gender;

    public UpdateUserTransaction(DocumentReference nameRef, String name, String mobile, String gender) {
        this.nameRef = nameRef;
        this.name = name;
        this.mobile = mobile;
        this.gender = gender;
    }

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        // The read comes first because Firestore transactions need all reads before any write.
        transaction.get(nameRef);
        transaction.update(nameRef, "name", name);
        transaction.update(nameRef, "mobile", mobile);
        transaction.update(nameRef, "gender", gender);
        return null;
    }
}
