// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package httpcache;

import app.storage.CacheEditor;

import java.io.File;
import java.io.IOException;

public class CacheStore {
    public int valueCount;
    public FileSystem fileSystem;

    public void completeEdit(CacheEditor editor, boolean success) {
    }

    public interface FileSystem {
        void delete(File file) throws IOException;
    }
}
