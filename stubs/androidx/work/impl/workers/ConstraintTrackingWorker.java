// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package androidx.work.impl.workers;

import futures.PendingFuture;

public class ConstraintTrackingWorker {
    public final Object r = new Object();
    public boolean s;
    public PendingFuture t;
}
