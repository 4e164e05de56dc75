// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.onesignal;

import java.util.HashSet;
import java.util.Set;

public class PendingIdTracker {
    public final Set<String> pendingIds = new HashSet<>();
    public Listener listener;

    public interface Listener {
        void onUpdated();
    }
}
