// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.runner;

import com.google.android.gms.internal.ads.zzdvc;

public final class LatencyPinger {
    public static void record(zzdvc pinger, String key, long millis) {
    }
}
