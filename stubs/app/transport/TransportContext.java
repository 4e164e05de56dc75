// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.transport;

import app.builder.TransportContextBuilder;

public class TransportContext {
    public String backendName;
    public byte[] extras;

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
