// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.auth.internal;

public final class zzan {
    public static zzan zza() {
        return new zzan();
    }

    public void e(String message) {
    }
}
