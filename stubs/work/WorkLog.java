// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package work;

public class WorkLog {
    public static WorkLog get() {
        return new WorkLog();
    }

    public void debug(String tag, String message) {
    }
}
