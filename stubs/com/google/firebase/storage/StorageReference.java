// Stand-in for Firebase Storage's StorageReference (not served by the registry): one object path of the store.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.google.android.gms.tasks.Task;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        StringBuilder clean = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) clean.append(clean.length() == 0 ? "" : "/").append(segment);
        }
        this.path = clean.toString();
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path + "/" + pathString);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    public String getPath() {
        return "/" + path;
    }

    /** The object's file under the app's files dir, or null where no app runs. */
    private File file() {
        File root = FirebaseStorage.root();
        return root == null ? null : new File(root, path);
    }

    public UploadTask putBytes(byte[] bytes) {
        synchronized (storage.objects) {
            storage.objects.put(path, bytes.clone());
        }
        File file = file();
        if (file != null) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (IOException e) {
                return new UploadTask(FirebaseStorage.done(null, e));
            }
        }
        return new UploadTask(FirebaseStorage.done(new UploadTask.TaskSnapshot(this), null));
    }

    public Task<Uri> getDownloadUrl() {
        synchronized (storage.objects) {
            if (!storage.objects.containsKey(path)) return FirebaseStorage.done(null, StorageException.notFound());
        }
        File file = file();
        StringBuilder url = new StringBuilder(file != null && file.exists() ? Uri.fromFile(FirebaseStorage.root()).toString() : "gs://" + FirebaseStorage.BUCKET);
        for (String segment : path.split("/")) url.append('/').append(Uri.encode(segment));
        return FirebaseStorage.done(Uri.parse(url.toString()), null);
    }

    // Library internal; only a library-copy case calls it.
    public com.google.firebase.FirebaseApp getApp() {
        // Always null here, unlike the library, which gives the owning app.
        return null;
    }

    // Library internal (one page of listAll); only a library-copy kind calls it.
    public Task<ListResult> listHelper(Integer maxResults, String pageToken) {
        return null;
    }

    public Task<Void> delete() {
        File file = file();
        if (file != null) {
            file.delete();
        }
        synchronized (storage.objects) {
            return FirebaseStorage.done(null, storage.objects.remove(path) == null ? StorageException.notFound() : null);
        }
    }
}
