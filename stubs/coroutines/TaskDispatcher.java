// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package coroutines;

public class TaskDispatcher {
    public boolean needsDispatch() {
        return false;
    }

    public void dispatchTask(Object context, Runnable task) {
    }
}
