// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.transport;

public class TransportServices {
    public Clock eventClock;
    public Clock uptimeClock;
    public Object scheduler;

    public interface Clock {
        long getTime();
    }
}
