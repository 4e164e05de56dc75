// Stand-in for Firebase Storage (not served by the registry): an object store kept in memory and, while the app runs,
// under its files dir, whose download URLs name those files.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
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

    /** The running app's folder for stored objects; null where no app runs. */
    static File root() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : new File(app.getFilesDir(), "firebase-storage");
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Accepts the URLs that getDownloadUrl hands out: gs:// ones and those of the stored files. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        String prefix = "gs://" + BUCKET + "/";
        File root = root();
        if (fullUrl != null && root != null && fullUrl.startsWith(Uri.fromFile(root) + "/")) {
            prefix = Uri.fromFile(root) + "/";
        }
        if (fullUrl == null || !fullUrl.startsWith(prefix)) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        StringBuilder path = new StringBuilder();
        for (String segment : fullUrl.substring(prefix.length()).split("/")) {
            path.append(path.length() == 0 ? "" : "/").append(Uri.decode(segment));
        }
        return new StorageReference(this, path.toString());
    }

    // A completed task: its listeners still run on the main looper after the caller has returned.
    static <T> Task<T> done(T result, Exception error) {
        return error == null ? Tasks.forResult(result) : Tasks.forException(error);
    }
}
