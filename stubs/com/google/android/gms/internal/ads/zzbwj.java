// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbwj {
    public static zzbwj zza(Context context) {
        return new zzbwj();
    }

    public void zzh(Throwable th, String where) {
    }
}
