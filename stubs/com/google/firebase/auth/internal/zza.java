// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.auth.internal;

public final class zza {
    public static boolean zza(Exception exception) {
        return false;
    }
}
