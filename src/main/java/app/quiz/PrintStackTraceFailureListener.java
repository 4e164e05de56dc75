/*
 * Failure callback that prints the exception's stack trace; both classId branches do the same
 * thing, so the id has no effect on behavior.
 */
package app.quiz;

import com.google.android.gms.tasks.OnFailureListener;

public final class PrintStackTraceFailureListener implements OnFailureListener {
    public final int classId;

    public PrintStackTraceFailureListener(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.classId) {
            case 0:
                exc.printStackTrace();
                return;
            default:
                exc.printStackTrace();
                return;
        }
    }
}
