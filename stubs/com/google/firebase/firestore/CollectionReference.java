// Stand-in for Firebase Firestore's CollectionReference (not served by the registry): a collection of the in-memory store.
package com.google.firebase.firestore;

/**
 * Maps a relative path to a document reference in the in-memory store; nothing is read.
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        firestore.checkOpen();
        String[] parts = documentPath.split("/", -1);
        if (documentPath.isEmpty() || parts.length % 2 == 0) {
            throw new IllegalArgumentException("Invalid document reference: " + path + "/" + documentPath);
        }
        for (String part : parts) {
            if (part.isEmpty()) throw new IllegalArgumentException("Invalid path: " + path + "/" + documentPath);
        }
        int cut = documentPath.lastIndexOf('/');
        return new DocumentReference(firestore, cut < 0 ? path : path + "/" + documentPath.substring(0, cut), documentPath.substring(cut + 1));
    }
}
