// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.firestore.core;

import app.event.TransportCallback;
import app.scheduling.EventScheduler;
import app.transport.TransportContext;
import app.transport.TransportEvent;

public final class g_2 implements Runnable {
    public g_2(EventScheduler scheduler, TransportContext context, TransportCallback callback, TransportEvent event, int kind) {
    }

    @Override
    public void run() {
    }
}
