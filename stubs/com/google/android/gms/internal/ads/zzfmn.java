// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.android.gms.internal.ads;

public class zzfmn {
    public void zza(zzfmc record) {
    }

    public void zzi() {
    }
}
