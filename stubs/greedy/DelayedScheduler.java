// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package greedy;

import model.WorkItem;

public class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(WorkItem item);
    }
}
