/*
 * Failure callback for tasks started by UpdateUser, where kind picks which dialog to close and
 * what message to show. Kinds 1 to 4 only close a dialog and show a toast, kind 0 leaves for
 * MainActivity, and any other kind also resets the refer controls.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.UpdateUser;
import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureListener implements OnFailureListener {
    public final int kind;
    public final UpdateUser updateActivity;

    public UpdateFailureListener(UpdateUser updateActivity, int kind) {
        this.kind = kind;
        this.updateActivity = updateActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0: {
                updateActivity.profileDialog.dismiss();
                Toast.makeText(updateActivity, "Network error! Try Again", Toast.LENGTH_LONG).show();
                // The activities in this task are cleared before MainActivity starts, so back from
                // MainActivity does not return to the failed update.
                updateActivity.finishAffinity();
                updateActivity.startActivity(new Intent(updateActivity, MainActivity.class));
                break;
            }
            case 1: {
                updateActivity.updateDialog.dismiss();
                Toast.makeText(updateActivity, "Profile image upload failed due to: " + exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                updateActivity.updateDialog.dismiss();
                Toast.makeText(updateActivity, "Profile Update Failed due to: " + exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                break;
            }
            // Kinds 2 and 3 close the same dialog and show the same message.
            case 3: {
                updateActivity.updateDialog.dismiss();
                Toast.makeText(updateActivity, "Profile Update Failed due to: " + exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                break;
            }
            case 4: {
                updateActivity.passwordDialog.dismiss();
                // Uses getMessage rather than the localized text the other kinds show.
                Toast.makeText(updateActivity, exception.getMessage(), Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                updateActivity.referDialog.dismiss();
                // The refer status view is hidden and the apply button is made visible again.
                updateActivity.binding.referStatusView.setVisibility(View.GONE);
                updateActivity.binding.applyReferButton.setVisibility(View.VISIBLE);
                Toast.makeText(updateActivity, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
