// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package adclient;

import android.content.Context;

public final class AdRequestParcels {
    public static Object create(Context context, AdRequestData data) {
        return null;
    }
}
