// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public class zzfhs {
    public Uri zza(Uri uri, Context context, View view, Object activity) throws zzaxe {
        return uri;
    }
}
