// Stand-in for Firebase Firestore's SetOptions (not served by the registry): asks set() to merge into the stored document.
package com.google.firebase.firestore;

public class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
