package app.quiz;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success callback that ignores its result. classId does not change its behaviour.
 */
public final class NoOpSuccessListener implements OnSuccessListener {
    public final int classId;

    public NoOpSuccessListener(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Nothing to do once the task succeeds.
    }
}
