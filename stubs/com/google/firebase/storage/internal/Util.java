// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.storage.internal;

public final class Util {
    public static String getCurrentAuthToken(Object authProvider) {
        return null;
    }

    public static String getCurrentAppCheckToken(Object appCheckProvider) {
        return null;
    }
}
