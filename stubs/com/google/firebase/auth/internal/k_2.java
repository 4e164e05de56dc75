// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.auth.internal;

public final class k_2 {
    public String a;

    public zzg zza() {
        return new zzg();
    }
}
