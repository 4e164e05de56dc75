/*
 * Reports a failed ReferActivity task with a long toast of the error message and refreshes the
 * buttons. Mode 0, the fetch, also resets referState to 0 and closes the fetch dialog. Any other
 * mode closes the generate dialog instead.
 */
package app.quiz;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dallezo.hindigkquestions.ReferActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class ReferFailureListener implements OnFailureListener  {
    public final int mode;
    public final ReferActivity activity;

    public ReferFailureListener(ReferActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        switch (mode) {
            case 0: {
                activity.referState = 0;
                activity.fetchDialog.dismiss();
                Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                activity.updateButtons();
                return;
            }
            default: {
                activity.generateDialog.dismiss();
                activity.updateButtons();
                Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
