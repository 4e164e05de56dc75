// Stand-in for Firebase Firestore's Transaction (not served by the registry): reads first, then writes applied together to the in-memory store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects update writes made after the reads and applies them in commit() under the store lock;
 * update ignores a trailing unpaired field, where the library rejects an odd count of extra
 * arguments.
 */
public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    private final List<Object[]> updates = new ArrayList<>(); // {DocumentReference, field, value}

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!updates.isEmpty()) {
            throw new FirebaseFirestoreException("Firestore transactions require all reads to be executed before all writes.",
                    FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        return documentRef.snapshot();
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        updates.add(new Object[]{documentRef, field, value});
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            updates.add(new Object[]{documentRef, moreFieldsAndValues[i], moreFieldsAndValues[i + 1]});
        }
        return this;
    }

    /** Applies every write, or none when a document to update is missing. */
    void commit() throws FirebaseFirestoreException {
        firestore.checkOpen();
        synchronized (FirebaseFirestore.STORE) {
            for (Object[] u : updates) {
                if (((DocumentReference) u[0]).stored() == null) throw ((DocumentReference) u[0]).notFound();
            }
            for (Object[] u : updates) {
                FirebaseFirestore.setPath(((DocumentReference) u[0]).stored(), (String) u[1], u[2]);
            }
        }
    }
}
