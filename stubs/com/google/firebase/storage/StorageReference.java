// Stand-in for Firebase Storage's StorageReference (not served by the registry): one object path of the in-memory store.
package com.google.firebase.storage;

import android.net.Uri;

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

    public UploadTask putBytes(byte[] bytes) {
        synchronized (storage.objects) {
            storage.objects.put(path, bytes.clone());
        }
        return new UploadTask(FirebaseStorage.done(new UploadTask.TaskSnapshot(this), null));
    }

    public Task<Uri> getDownloadUrl() {
        synchronized (storage.objects) {
            if (!storage.objects.containsKey(path)) return FirebaseStorage.done(null, StorageException.notFound());
        }
        StringBuilder url = new StringBuilder("gs://" + FirebaseStorage.BUCKET);
        for (String segment : path.split("/")) url.append('/').append(Uri.encode(segment));
        return FirebaseStorage.done(Uri.parse(url.toString()), null);
    }

    // Library internal; only a library-copy case calls it.
    public com.google.firebase.FirebaseApp getApp() {
        return null;
    }

    // Library internal (one page of listAll); only a library-copy kind calls it.
    public Task<ListResult> listHelper(Integer maxResults, String pageToken) {
        return null;
    }

    public Task<Void> delete() {
        synchronized (storage.objects) {
            return FirebaseStorage.done(null, storage.objects.remove(path) == null ? StorageException.notFound() : null);
        }
    }
}
