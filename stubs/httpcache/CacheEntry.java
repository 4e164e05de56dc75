// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package httpcache;

import java.io.File;

public class CacheEntry {
    public Object currentEditor;
    public boolean readable;
    public File[] dirtyFiles;
}
