/*
 * Turns a failed Tasks operation into feedback for the user, with kind choosing both how target is
 * cast and what happens. Most branches show a toast with the exception text. The refer and profile
 * branches (4, 6, 7, 8, 9) also dismiss their progress dialog, and 6 and 7 bring back the
 * apply-refer button so the user can try again. Branch 5 only hides a loading view, and the
 * default branch reacts only to network failures.
 */
package app.quiz;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.ResultActivity;
import com.dallezo.hindigkquestions.UpdateUser;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.internal.zzan;

/**
 * Each kind expects its own target type. A mismatched pair therefore fails with ClassCastException
 * only when a failure arrives, not when the listener is built.
 */
public final class FailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0:
                // The context comes from the feedback listener's host fragment, and getContext()
                // returns null once that fragment is detached.
                Toast.makeText(((FeedbackSubmitListener) this.target).host.getContext(), "Feedback not sent: " + exception.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText((MainActivity) this.target, " " + exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                return;
            case 2:
                // Kind 2 accepts any Context as target, while kind 3 needs a QuizActivity; both
                // show the same bug-report message.
                Toast.makeText((Context) this.target, "Sorry, Bug reporting failed: " + exception.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText((QuizActivity) this.target, "Sorry, Bug reporting failed: " + exception.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 4:
                // When refer-code generation fails, the toast is followed by closing the
                // generating dialog and calling updateButtons() to refresh the screen's buttons.
                ReferCodeSuccessListener referCodeSuccessListener = (ReferCodeSuccessListener) this.target;
                Toast.makeText(referCodeSuccessListener.activity, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                referCodeSuccessListener.activity.generateDialog.dismiss();
                referCodeSuccessListener.activity.updateButtons();
                return;
            case 5:
                ((ResultActivity) this.target).binding.loadingView.setVisibility(View.GONE);
                return;
            case 6:
                // Kind 6 receives a MultiStepSuccessListener whose target is the UpdateUser
                // screen. Kind 7 is one level deeper and unwraps two MultiStepSuccessListener
                // targets to reach the same screen, then resets the same views.
                MultiStepSuccessListener referCodeCheck = (MultiStepSuccessListener) this.target;
                ((UpdateUser) referCodeCheck.target).referDialog.dismiss();
                ((UpdateUser) referCodeCheck.target).binding.referStatusView.setVisibility(View.GONE);
                ((UpdateUser) referCodeCheck.target).binding.applyReferButton.setVisibility(View.VISIBLE);
                Toast.makeText((UpdateUser) referCodeCheck.target, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                return;
            case 7:
                MultiStepSuccessListener referRewardStep = (MultiStepSuccessListener) this.target;
                ((UpdateUser) ((MultiStepSuccessListener) referRewardStep.target).target).referDialog.dismiss();
                ((UpdateUser) ((MultiStepSuccessListener) referRewardStep.target).target).binding.referStatusView.setVisibility(View.GONE);
                ((UpdateUser) ((MultiStepSuccessListener) referRewardStep.target).target).binding.applyReferButton.setVisibility(View.VISIBLE);
                Toast.makeText((UpdateUser) ((MultiStepSuccessListener) referRewardStep.target).target, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                return;
            case 8:
                // Profile update failures show a fixed message instead of the exception text.
                ProfileUpdateSuccessListener profileUpdateSuccessListener = (ProfileUpdateSuccessListener) this.target;
                profileUpdateSuccessListener.user.updateDialog.dismiss();
                Toast.makeText(profileUpdateSuccessListener.user, "Profile Update Failed", Toast.LENGTH_LONG).show();
                return;
            case 9:
                MultiStepSuccessListener passwordChangeStep = (MultiStepSuccessListener) this.target;
                ((UpdateUser) passwordChangeStep.target).passwordDialog.dismiss();
                Toast.makeText((UpdateUser) passwordChangeStep.target, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                return;
            default:
                // Only a FirebaseNetworkException is acted on: it logs the scheduling message and
                // calls zzd() on the target's b field. Any other exception is ignored.
                if (exception instanceof FirebaseNetworkException) {
                    zzan.zza().e("Failure to refresh token; scheduling refresh after failure");
                    ((com.google.firebase.auth.internal.a_2) this.target).b.zzd();
                    return;
                }
                return;
        }
    }
}
