/*
 * Runs one of two timer actions, picked by the constructor used. Kind 0 posts a runnable to a
 * Handler when the timer fires, which moves the work onto that handler's thread. Kind 1 removes an
 * id from a PendingIdTracker's pending set and then tells the tracker's listener.
 */
package app.ui;

import app.runnables.DelayedRunnable;

import android.os.Handler;

import com.onesignal.PendingIdTracker;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {
    public final Object payload;
    public final Object action;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            // Every kind other than 0 takes this branch.
            default: {
                PendingIdTracker service = (PendingIdTracker) action;
                service.pendingIds.remove((String) payload);
                service.listener.onUpdated();
                break;
            }
            case 0: {
                Handler task = (Handler) payload;
                task.post((Runnable) action);
                break;
            }
        }
    }

    public DelayedPostTask(PendingIdTracker service, String id) {
        super();
        this.kind = 1;
        this.action = service;
        this.payload = id;
    }

    public DelayedPostTask(Handler handler, DelayedRunnable task) {
        super();
        this.kind = 0;
        this.payload = handler;
        this.action = task;
    }
}
