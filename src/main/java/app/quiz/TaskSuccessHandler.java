package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.ReferActivity;
import com.dallezo.hindigkquestions.ResultActivity;
import com.dallezo.hindigkquestions.UpdateUser;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zzg;
import com.google.firebase.firestore.QuerySnapshot;

public final class TaskSuccessHandler implements OnSuccessListener {
    public final Object target;

    public final int caseId;

    public TaskSuccessHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        Object target = this.target;
        switch (caseId) {
            case 0: {
                Void ignored = (Void) result;
                FeedbackSubmitListener listener = (FeedbackSubmitListener) target;
                Toast.makeText(listener.host.getContext(), "Feedback sent successfully.", 1).show();
                ((EditText) listener.host.binding.feedbackInput).setText("");
                return;
            }
            case 1: {
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                WinnerRankListener rankListener = (WinnerRankListener) target;
                ContestFragment screen = rankListener.screen;
                screen.pendingCount = querySnapshot.size();
                long rank = screen.pendingCount + 1;
                screen.binding.monthlyRankButton.setText(String.format("Monthly Rank: %d/%d", rank, screen.retryCount));
                screen.binding.rankLabel.setText(String.format("Monthly Rank: %d/%d", rank, screen.retryCount));
                screen.binding.monthlyRankButton.setEnabled(false);
                return;
            }
            case 2: {
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                WinnerRankListener rankListener = (WinnerRankListener) target;
                ContestFragment screen = rankListener.screen;
                screen.pendingCount = querySnapshot.size();
                long rank = screen.pendingCount + 1;
                screen.binding.weeklyRankButton.setText(String.format("Weekly Rank: %d/%d", rank, screen.retryCount));
                screen.binding.rankLabel.setText(String.format("Weekly Rank: %d/%d", rank, screen.retryCount));
                screen.binding.weeklyRankButton.setEnabled(false);
                return;
            }
            case 3: {
                Void ignored = (Void) result;
                Toast.makeText((Context) target, "Thanks, Bug reported successfully!", 1).show();
                return;
            }
            case 4: {
                Void ignored = (Void) result;
                QuizActivity activity = (QuizActivity)target;
                Toast.makeText(activity, "Thanks, Bug reported successfully!", 1).show();
                activity.countdownTimer.start();
                activity.cancelDialog.dismiss();
                activity.binding.pauseButton.setEnabled(false);
                return;
            }



            case 5: {
                Void ignored = (Void) result;
                MultiStepSuccessListener mul = ((MultiStepSuccessListener) target);
                ReferActivity activity = ((ReferCodeSuccessListener)(mul.target)).activity ;
                String generated = (String)(mul.extra);
                Toast.makeText(activity, "Refer code: " + generated, Toast.LENGTH_LONG).show();
                ReferCodeSuccessListener ref = ((ReferCodeSuccessListener)(mul.target));

                ref.activity.referCode=generated;
                ref.activity.showReferCode();
                ref.activity.referState=1;
                ref.activity.generateDialog.dismiss();
                ref.activity.updateButtons();
                SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(ref.activity).edit();

                ed.putString("myReferCode",generated);
                ed.apply();


                return;
            }

            case 6: {
                Void ignored = (Void) result;
                ResultActivity activity = (ResultActivity)target;
                activity.binding.coinsAddedText.setVisibility(View.VISIBLE);
                return;
            }

            case 7: {
                Void ignored = (Void) result;
                MultiStepSuccessListener mul = (MultiStepSuccessListener) target;
                UpdateUser updateUser = (UpdateUser) (((MultiStepSuccessListener)mul.target).target);
                updateUser.referDialog.dismiss();

                updateUser.binding.referInputLayout.setVisibility(View.GONE);
                updateUser.binding.referStatusView.setVisibility(View.VISIBLE);
                updateUser.binding.applyReferButton.setVisibility(View.GONE);

                Toast.makeText(updateUser, "Referred by: " + (String)mul.extra, Toast.LENGTH_LONG).show();


                return;
            }

            case 8: {
                Void ignored = (Void) result;
                ProfileUpdateSuccessListener mul = (ProfileUpdateSuccessListener) target;
                mul.user.updateDialog.dismiss();
                UpdateUser mul2 = mul.user;

                Toast.makeText(mul2, "Profile Updated", Toast.LENGTH_LONG).show();
                if(!mul2.savedPhone.equals("android.resource://com.dallezo.hindigkquestions/drawable/avatar_m")){
                    if(!mul2.savedPhone.equals("android.resource://com.dallezo.hindigkquestions/drawable/avatar_f")){

                        if(!mul2.savedPhone.contains("googleusercontent.com")) {  // will not be deleted if google profile
                            mul2.profileImageRef.getStorage().getReferenceFromUrl(mul2.savedPhone).delete().addOnSuccessListener(new NoOpSuccessListener(0)).addOnFailureListener(new PrintStackTraceFailureListener(0));
                        }
                    }
                }
                mul2.startActivity(new Intent(mul2, MainActivity.class));
                mul2.finishAffinity();

                return;
            }


            case 9: {
                Void ignored = (Void) result;
                MultiStepSuccessListener mul = (MultiStepSuccessListener) target;
                ((UpdateUser) mul.target).passwordDialog.dismiss();
                UpdateUser mul2 = (UpdateUser) mul.target;
                Toast.makeText(mul2, "Password has been changed successfully", Toast.LENGTH_LONG).show();
                mul2.oldPasswordInput.setText("");
                mul2.newPasswordInput.setText("");
                mul2.confirmPasswordInput.setText("");

                mul2.startActivity(new Intent(mul2, MainActivity.class));
                mul2.finishAffinity();

                return;
            }


            default: {
                String value = (String) result;
                com.google.firebase.auth.internal.k_2 builder = new com.google.firebase.auth.internal.k_2();
                builder.a = value;
                zzg built = builder.zza();
                ((TaskCompletionSource) target).setResult(built);
                return;
            }
        }
    }
}
