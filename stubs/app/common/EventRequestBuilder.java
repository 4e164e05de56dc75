// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.common;

import app.transport.EncodedPayload;
import app.transport.TransportEvent;

import java.util.Map;

public final class EventRequestBuilder {
    public Map metadata;
    public long eventMillis;
    public long uptimeMillis;
    public String transportName;
    public EncodedPayload payload;
    public Integer code;

    public TransportEvent build() {
        return new TransportEvent();
    }
}
