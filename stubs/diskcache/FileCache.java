// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package diskcache;

import app.storage.CacheEditor;

import java.io.File;

public class FileCache {
    public File directory;
    public int valueCount;

    public static void completeEdit(FileCache cache, CacheEditor editor, boolean success) {
    }
}
