// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package streams;

import java.io.OutputStream;

public final class OutputStreamDataSink implements DataSink {
    public OutputStreamDataSink(WriteTimeout timeout, OutputStream out) {
    }
}
