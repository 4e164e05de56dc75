// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.android.gms.internal.ads;

public final class zzbgc {
    public static final Flag zzg = new Flag();

    public static final class Flag {
        public Object zze() {
            return Boolean.FALSE;
        }
    }
}
