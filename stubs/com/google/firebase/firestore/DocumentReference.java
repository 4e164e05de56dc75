// Stand-in for Firebase Firestore's DocumentReference (not served by the registry): one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A document address in the in-memory store: reads and writes act at once under the store's lock
 * and return completed tasks, with no cache or server as in Firestore.
 */
public class DocumentReference {
    final FirebaseFirestore firestore;
    final String collectionPath;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionPath + "/" + id;
    }

    public Task<DocumentSnapshot> get() {
        firestore.checkOpen();
        return FirebaseFirestore.done(snapshot(), null);
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        firestore.checkOpen();
        Map<?, ?> fields = (Map<?, ?>) (data instanceof Map ? data : FirebaseFirestore.encode(data, null));
        synchronized (FirebaseFirestore.STORE) {
            Map<String, Object> target = options != null && options.merge ? stored() : null;
            if (target == null) {
                target = new HashMap<>();
                FirebaseFirestore.STORE.computeIfAbsent(collectionPath, k -> new TreeMap<>()).put(id, target);
            }
            FirebaseFirestore.merge(target, fields);
        }
        return FirebaseFirestore.done(null, null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        firestore.checkOpen();
        synchronized (FirebaseFirestore.STORE) {
            Map<String, Object> old = stored();
            if (old == null) return FirebaseFirestore.done(null, notFound());
            FirebaseFirestore.setPath(old, field, value);
            // A trailing name without a value is skipped; Firestore throws
            // IllegalArgumentException for it.
            for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
                FirebaseFirestore.setPath(old, (String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
            }
        }
        return FirebaseFirestore.done(null, null);
    }

    FirebaseFirestoreException notFound() {
        return new FirebaseFirestoreException("No document to update: " + getPath(), FirebaseFirestoreException.Code.NOT_FOUND);
    }

    Map<String, Object> stored() {
        TreeMap<String, Map<String, Object>> docs = FirebaseFirestore.STORE.get(collectionPath);
        return docs == null ? null : docs.get(id);
    }

    DocumentSnapshot snapshot() {
        synchronized (FirebaseFirestore.STORE) {
            return new DocumentSnapshot(this, stored());
        }
    }
}
