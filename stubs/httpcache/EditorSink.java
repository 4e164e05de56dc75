// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package httpcache;

import app.storage.CacheEditor;

import streams.DataSink;
import streams.OutputStreamDataSink;

public final class EditorSink implements DataSink {
    public EditorSink(CacheEditor editor, OutputStreamDataSink sink, int kind) {
    }
}
