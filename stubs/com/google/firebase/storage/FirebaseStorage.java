// Stand-in for Firebase Storage (not served by the registry): an in-memory object store with gs:// URLs.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    static final String BUCKET = "local-bucket";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    // Object path -> stored bytes.
    final Map<String, byte[]> objects = new HashMap<>();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference(String location) {
        return new StorageReference(this, location);
    }

    /** Accepts the gs:// URLs that getDownloadUrl hands out. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        String prefix = "gs://" + BUCKET + "/";
        if (fullUrl == null || !fullUrl.startsWith(prefix)) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        StringBuilder path = new StringBuilder();
        for (String segment : fullUrl.substring(prefix.length()).split("/")) {
            path.append(path.length() == 0 ? "" : "/").append(Uri.decode(segment));
        }
        return new StorageReference(this, path.toString());
    }

    // Completes on the main looper after the caller has returned, as the real client does.
    static <T> Task<T> done(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) source.setResult(result);
            else source.setException(error);
        });
        return source.getTask();
    }
}
