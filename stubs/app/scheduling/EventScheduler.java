// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.scheduling;

import java.util.concurrent.Executor;

public class EventScheduler {
    public Executor executor;
}
