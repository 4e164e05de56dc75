/*
 * Acts as a multi-role helper. The kind set by its constructor decides what the shared owner,
 * state, key and committed fields mean. Kind 1 edits a CacheStore entry: newSink opens dirty
 * files, and commit or abort ends the edit once under the store's lock. Kind 2 edits a FileCache
 * entry through getFile and abort. Kind 3 collects name/value pairs in a linked list through the
 * put methods and prints them in toString. Kind 4 caches one preference string, loaded lazily by
 * readString and replaced by writeString.
 */
package app.storage;

import support.OpenCallback;

import httpcache.CacheEntry;
import httpcache.CacheStore;
import httpcache.EditorSink;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import diskcache.FileCache;
import diskcache.FileCacheEntry;

import formatting.UnconditionalNode;

import streams.DataSink;
import streams.OutputStreamDataSink;
import streams.ProviderFactory;
import streams.WriteTimeout;

import holders.KeyValueNode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

import prefs.PreferenceStore;

public final class CacheEditor {
    /**
     * Kind 1 holds the CacheStore, kind 2 the FileCache, kind 3 the current tail node, kind 4 the
     * PreferenceStore and kind 0 the callback.
     */
    public Object owner;
    /**
     * Kinds 1 and 2 hold the entry being edited, kind 3 the sentinel head node, kind 4 the cached
     * preference value and kind 0 the context.
     */
    public Object state;
    /**
     * For cache editors this is null when the entry is already readable, otherwise one written
     * flag per value index; for kinds 0, 3 and 4 it is the name.
     */
    public final Serializable key;
    /**
     * Kind 1 sets it once the edit ends, so a second commit or abort throws. Kind 3 uses it to
     * drop null values from plain nodes in toString. Kind 4 uses it to mean the preference is
     * already loaded.
     */
    public boolean committed;
    // tells which constructor built this instance and so which role it plays
    public final int kind;

    @Override
    public String toString() {
        switch (kind) {
            case 3: {
                // Example: with name "Foo", putString("a", "x") and then putObject(null, "b")
                // print as Foo{a=x} when committed is true and Foo{a=x, b=null} when it is false.
                boolean included = committed;
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) key);
                builder.append('{');
                KeyValueNode node = (KeyValueNode) ((KeyValueNode) state).next;
                String separator = "";
                while (node != null) {
                    Object v = node.value;

                    if ((node instanceof UnconditionalNode) || (v != null) || (!included)) {
                        builder.append(separator);
                        String k = (String) node.name;
                        if (k != null) {
                            builder.append(k);
                            builder.append('=');
                        }

                        if ((v == null) || (!v.getClass().isArray())) {
                            builder.append(v);
                        } else {
                            // Wrapping the value in an Object[] lets deepToString handle primitive
                            // and nested arrays alike: int[]{1, 2} yields "[[1, 2]]", and trimming
                            // the outer characters leaves "[1, 2]".
                            String arr = Arrays.deepToString(new Object[]{v});
                            builder.append(arr, 1, arr.length() - 1);
                        }

                        // The separator is set only after a printed pair, so skipped nodes leave
                        // no stray comma.
                        separator = ", ";
                    }
                    node = (KeyValueNode) node.next;
                }
                builder.append('}');
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    public void abort() {
        switch (kind) {
            case 1: {
                CacheStore cache = (CacheStore) owner;
                synchronized (cache) {
                    if (committed) {
                        throw new IllegalStateException();
                    }
                    CacheEntry entry = (CacheEntry) state;
                    // If the entry has since dropped this editor, for example after discardFiles,
                    // the edit is only marked done.
                    if (entry.currentEditor == this) {
                        ((CacheStore) owner).completeEdit(this, false);
                    }
                    committed = true;
                }
                break;
            }
            default: {
                FileCache dl = (FileCache) owner;
                FileCache.completeEdit(dl, this, false);
            }
        }
    }

    public final void putLong(long value, String key) {
        putString(key, String.valueOf(value));
    }

    /**
     * Appends after the tail and advances it, keeping insertion order; this plain node is omitted
     * from toString when its value is null and committed is true.
     */
    public final void putObject(Object value, String key) {
        KeyValueNode node = new KeyValueNode(3);
        ((KeyValueNode) owner).next = node;
        owner = node;
        node.value = value;
        node.name = key;
    }

    public final void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public final void putString(String key, String value) {
        // An UnconditionalNode is printed even when its value is null, and so are the values from
        // putLong and putBoolean.
        KeyValueNode node = new UnconditionalNode(3);
        ((KeyValueNode) owner).next = node;
        owner = node;
        node.value = value;
        node.name = key;
    }

    public final void commit() {
        CacheStore cache = (CacheStore) owner;
        synchronized (cache) {
            if (committed) {
                throw new IllegalStateException();
            }
            CacheEntry entry = (CacheEntry) state;
            if (entry.currentEditor == this) {
                ((CacheStore) owner).completeEdit(this, true);
            }
            committed = true;
        }
    }

    /**
     * Deletes each dirty file, ignoring failures, then detaches this editor so later commit or
     * abort calls skip the store. It does nothing if another editor owns the entry, and it takes
     * no lock itself.
     */
    public final void discardFiles() {
        CacheEntry entry = (CacheEntry) state;
        if (entry.currentEditor == this) {
            int i = 0;
            while (i < ((CacheStore) owner).valueCount) {
                try {
                    ((CacheStore) owner).fileSystem.delete(entry.dirtyFiles[i]);
                } catch (IOException ignored) {
                }
                i++;
            }
            entry.currentEditor = null;
        }
        return;
    }

    public final File getFile() {
        synchronized (((FileCache) owner)) {
            FileCacheEntry entry = (FileCacheEntry) state;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // Marks index 0 as written for a new entry; a readable entry has no flag array.
            if (!entry.readable) ((boolean[]) key)[0] = true;
            File f = entry.dirtyFiles[0];

            // Recreates a deleted cache directory so that writing the returned file finds its
            // parent.
            if (!((FileCache) owner).directory.exists()) {
                ((FileCache) owner).directory.mkdirs();
            }

            return f;
        }
    }

    public final DataSink newSink(int index) {
        // This fallback is returned instead of an exception when this editor lost the entry or the
        // file cannot be opened.
        ProviderFactory hiddenSink = new ProviderFactory();
        CacheStore cache = (CacheStore) owner;
        synchronized (cache) {
            if (committed) {
                throw new IllegalStateException();
            }

            CacheEntry entry = (CacheEntry) state;
            if (entry.currentEditor == this) {
                if (!entry.readable) {
                    ((boolean[]) key)[index] = true;
                }

                File file = entry.dirtyFiles[index];
                OutputStreamDataSink out;
                try {
                    try {
                        if (file == null) {
                            throw new IllegalArgumentException("file == null");
                        }
                        FileOutputStream stream = new FileOutputStream(file);
                        WriteTimeout timeout = new WriteTimeout();
                        out = new OutputStreamDataSink(timeout, stream);
                    } catch (FileNotFoundException e) {
                        // The first failure is treated as a missing parent directory, which is
                        // created before one retry; if the retry fails too, the fallback sink is
                        // returned.
                        file.getParentFile().mkdirs();
                        FileOutputStream stream = new FileOutputStream(file);
                        WriteTimeout timeout = new WriteTimeout();
                        out = new OutputStreamDataSink(timeout, stream);
                    }
                } catch (FileNotFoundException e) {
                    return hiddenSink;
                }
                EditorSink editorSink = new EditorSink(this, out, 1);
                return editorSink;
            } else {
                return hiddenSink;
            }
        }
    }

    /**
     * Kind 4 loads the preference once, with committed as the loaded flag; a missing key gives
     * null.
     */
    public String readString() {
        if (!committed) {
            committed = true;
            state = ((PreferenceStore) owner).getPreferences().getString((String) key, null);

        }
        return (String) state;
    }

    public void writeString(String value) {
        SharedPreferences.Editor editor = ((PreferenceStore) owner).getPreferences().edit();
        editor.putString((String) key, value);
        editor.apply();
        state = value;
    }

    public CacheEditor(Context context, String name, OpenCallback callback, boolean enabled) {
        kind = 0;
        state = context;
        key = name;
        owner = callback;
        committed = enabled;
    }

    public CacheEditor(FileCache fileCache, FileCacheEntry entry) {
        kind = 2;
        owner = fileCache;
        state = entry;
        key = entry.readable ? null : new boolean[fileCache.valueCount];
    }

    public CacheEditor(String name) {
        kind = 3;
        // One sentinel node starts as both head (state) and tail (owner), so the first put links
        // straight after it.
        owner = state = new KeyValueNode(3);
        committed = false;
        key = name;
    }

    public CacheEditor(PreferenceStore store, String name) {
        kind = 4;
        owner = store;
        // Rejects an empty name before it is stored.
        Preconditions.checkNotEmpty(name);
        key = name;
    }

    public CacheEditor(CacheStore cache, CacheEntry entry) {
        kind = 1;
        owner = cache;
        state = entry;
        key = entry.readable ? null : new boolean[cache.valueCount];
    }
}
