// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.builder;

import app.transport.TransportContext;

public final class TransportContextBuilder {
    public int priority;
    public byte[] extras;

    public void setBackendName(String name) {
    }

    public TransportContext build() {
        return new TransportContext();
    }
}
