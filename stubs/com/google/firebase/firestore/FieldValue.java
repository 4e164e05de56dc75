// Stand-in for Firebase Firestore's FieldValue (not served by the registry): increments and server timestamps applied by the in-memory store.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

public class FieldValue {
    private final Number increment; // null for a server timestamp

    private FieldValue(Number increment) {
        this.increment = increment;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    public static FieldValue increment(double d) {
        return new FieldValue(d);
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(null);
    }

    /** The value stored in place of the old one: the sum (long stays long) or the current time. */
    Object apply(Object old) {
        if (increment == null) return Timestamp.now();
        if (!(old instanceof Number)) return increment;
        if (old instanceof Long && increment instanceof Long) return (Long) old + (Long) increment;
        return ((Number) old).doubleValue() + increment.doubleValue();
    }
}
