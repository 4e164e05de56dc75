// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package dispatch;

import coroutines.TaskDispatcher;

public class LimitedTaskQueue {
    public TaskDispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}
