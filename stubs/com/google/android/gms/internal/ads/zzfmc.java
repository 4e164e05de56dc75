// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.android.gms.internal.ads;

public class zzfmc {
    public void zzi(Throwable th) {
    }

    public void zzh(boolean success) {
    }

    public void zzc(String message) {
    }
}
