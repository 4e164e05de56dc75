// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package diskcache;

import java.io.File;

public class FileCacheEntry {
    public Object currentEditor;
    public boolean readable;
    public File[] dirtyFiles;
}
