// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.signals;

import android.content.Context;

import app.request.RequestContext;

import com.google.android.gms.internal.ads.zzcbk;
import com.google.android.gms.internal.ads.zzfmn;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public final AtomicBoolean generating = new AtomicBoolean();
    public final AtomicInteger requestCount = new AtomicInteger();
    public boolean addRequestCount;
    public boolean addSignalValue;
    public String requestCountKey;
    public String signalKey;
    public String signalValue;
    public Context context;
    public ClientInfo clientInfo;

    public static zzfmn createEventTracker(RequestContext requestContext, zzcbk params) {
        return null;
    }

    public static final class ClientInfo {
        public Object value;
    }
}
