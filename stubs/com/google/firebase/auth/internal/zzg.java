// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.auth.internal;

public final class zzg {
    public String zza() {
        return null;
    }

    public String zzc() {
        return null;
    }
}
