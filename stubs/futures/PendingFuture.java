// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package futures;

public class PendingFuture {
    public void set(Object value) {
    }

    public void setFuture(PendingFuture future) {
    }
}
