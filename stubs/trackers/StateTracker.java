// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package trackers;

public class StateTracker {
    public Object currentState;
}
