// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.tasks;

public final class TaskRunnable implements Runnable {
    public TaskRunnable(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
