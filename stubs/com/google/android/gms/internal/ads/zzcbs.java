// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.android.gms.internal.ads;

public class zzcbs {
    public zzcbs(String json, long timestamp) {
    }

    public String zzc() {
        return null;
    }

    public long zza() {
        return 0L;
    }
}
