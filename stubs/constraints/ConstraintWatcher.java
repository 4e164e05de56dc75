// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package constraints;

public class ConstraintWatcher {
    public Object currentValue;
    public Object callback;

    public void updateCallback(Object callback, Object value) {
    }
}
