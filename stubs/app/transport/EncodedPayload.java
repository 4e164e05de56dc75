// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.transport;

import app.event.Encoding;

public final class EncodedPayload {
    public EncodedPayload(Encoding encoding, byte[] bytes) {
    }
}
