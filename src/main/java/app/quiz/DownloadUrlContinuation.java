/*
 * Chains a Firebase task to a download-URL lookup on the held storage reference, and only makes
 * that request once the earlier task has succeeded.
 */
package app.quiz;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

public final class DownloadUrlContinuation implements Continuation {
    public final StorageReference storageRef;

    public DownloadUrlContinuation(StorageReference storageRef) {
        this.storageRef = storageRef;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            // Rethrowing makes the chained task fail with the original exception.
            throw task.getException();
        }
        return storageRef.getDownloadUrl();
    }
}
