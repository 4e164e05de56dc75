/*
 * Handles task successes across several screens, choosing the work by caseId and casting target to
 * what that case expects. Cases 5, 7 and 9 continue chains started in MultiStepSuccessListener,
 * reaching their screen by following target fields back through the earlier listeners. The other
 * cases update a fragment, an activity or a task source directly. Profile and password changes end
 * by starting MainActivity and closing the current task's activities.
 */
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

    /**
     * Selects the branch: values 0 to 9 are handled explicitly, and any other value takes the
     * default branch.
     */
    public final int caseId;

    public TaskSuccessHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (caseId) {
            case 0: {
                FeedbackSubmitListener listener = (FeedbackSubmitListener) target;
                Toast.makeText(listener.host.getContext(), "Feedback sent successfully.", Toast.LENGTH_LONG).show();
                ((EditText) listener.host.binding.feedbackInput).setText("");
                return;
            }
            case 1: {
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                WinnerRankListener rankListener = (WinnerRankListener) target;
                ContestFragment screen = rankListener.screen;
                // The query result counts the users ahead, and rank is that count plus one; for
                // example, 4 results show Monthly Rank: 5/userCount.
                screen.usersAbove = querySnapshot.size();
                long rank = screen.usersAbove + 1;
                screen.binding.monthlyRankButton.setText(String.format("Monthly Rank: %d/%d", rank, screen.userCount));
                screen.binding.rankText.setText(String.format("Monthly Rank: %d/%d", rank, screen.userCount));
                screen.binding.monthlyRankButton.setEnabled(false);
                return;
            }
            case 2: {
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                WinnerRankListener rankListener = (WinnerRankListener) target;
                ContestFragment screen = rankListener.screen;
                screen.usersAbove = querySnapshot.size();
                long rank = screen.usersAbove + 1;
                // Uses the same counting as case 1, here for the weekly rank.
                screen.binding.weeklyRankButton.setText(String.format("Weekly Rank: %d/%d", rank, screen.userCount));
                screen.binding.rankText.setText(String.format("Weekly Rank: %d/%d", rank, screen.userCount));
                screen.binding.weeklyRankButton.setEnabled(false);
                return;
            }
            case 3: {
                // Here target can be any Context; it is used only for the toast.
                Toast.makeText((Context) target, "Thanks, Bug reported successfully!", Toast.LENGTH_LONG).show();
                return;
            }
            case 4: {
                QuizActivity activity = (QuizActivity)target;
                Toast.makeText(activity, "Thanks, Bug reported successfully!", Toast.LENGTH_LONG).show();
                // Resumes the quiz countdown that stood still for the report, then closes the
                // pause dialog.
                activity.countdownTimer.start();
                activity.pauseDialog.dismiss();
                activity.binding.pauseButton.setEnabled(false);
                return;
            }



            case 5: {
                MultiStepSuccessListener stepListener = ((MultiStepSuccessListener) target);
                // Here target is the step-2 MultiStepSuccessListener; its target is the
                // ReferCodeSuccessListener holding the activity, and its extra is the code just
                // written.
                ReferActivity activity = ((ReferCodeSuccessListener)(stepListener.target)).activity ;
                String generated = (String)(stepListener.extra);
                Toast.makeText(activity, "Refer code: " + generated, Toast.LENGTH_LONG).show();
                ReferCodeSuccessListener ref = ((ReferCodeSuccessListener)(stepListener.target));

                ref.activity.referCode=generated;
                ref.activity.showReferCode();
                ref.activity.referState=1;
                ref.activity.generateDialog.dismiss();
                ref.activity.updateButtons();
                SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(ref.activity).edit();

                // The code is also kept in default shared preferences under myReferCode, and apply
                // writes it asynchronously.
                ed.putString("myReferCode",generated);
                ed.apply();


                return;
            }

            case 6: {
                ResultActivity activity = (ResultActivity)target;
                // Reveals the coins-added text only once the write has succeeded.
                activity.binding.coinsAddedText.setVisibility(View.VISIBLE);
                return;
            }

            case 7: {
                MultiStepSuccessListener stepListener = (MultiStepSuccessListener) target;
                // Here target is the step-3 listener, its target is the step-4 listener, and that
                // one's target is the UpdateUser screen; the step-3 extra is the referrer e-mail
                // shown below.
                UpdateUser updateUser = (UpdateUser) (((MultiStepSuccessListener)stepListener.target).target);
                updateUser.referDialog.dismiss();

                updateUser.binding.referInputLayout.setVisibility(View.GONE);
                updateUser.binding.referStatusView.setVisibility(View.VISIBLE);
                updateUser.binding.applyReferButton.setVisibility(View.GONE);

                Toast.makeText(updateUser, "Referred by: " + (String)stepListener.extra, Toast.LENGTH_LONG).show();


                return;
            }

            case 8: {
                ProfileUpdateSuccessListener profileListener = (ProfileUpdateSuccessListener) target;
                profileListener.user.updateDialog.dismiss();
                UpdateUser updateUser = profileListener.user;

                Toast.makeText(updateUser, "Profile Updated", Toast.LENGTH_LONG).show();
                // The old photo is deleted from storage only when it is neither of the two bundled
                // avatar resources nor a Google profile image, and the outcome of the delete is
                // ignored.
                if(!updateUser.savedPhotoUrl.equals("android.resource://com.dallezo.hindigkquestions/drawable/avatar_m")){
                    if(!updateUser.savedPhotoUrl.equals("android.resource://com.dallezo.hindigkquestions/drawable/avatar_f")){

                        if(!updateUser.savedPhotoUrl.contains("googleusercontent.com")) {  // will not be deleted if google profile
                            updateUser.profileImageRef.getStorage().getReferenceFromUrl(updateUser.savedPhotoUrl).delete().addOnSuccessListener(new NoOpSuccessListener(0)).addOnFailureListener(new PrintStackTraceFailureListener(0));
                        }
                    }
                }
                updateUser.startActivity(new Intent(updateUser, MainActivity.class));
                // finishAffinity closes this screen and the activities below it in the task with
                // the same affinity, so going back does not return to them.
                updateUser.finishAffinity();

                return;
            }


            case 9: {
                MultiStepSuccessListener stepListener = (MultiStepSuccessListener) target;
                ((UpdateUser) stepListener.target).passwordDialog.dismiss();
                UpdateUser updateUser = (UpdateUser) stepListener.target;
                Toast.makeText(updateUser, "Password has been changed successfully", Toast.LENGTH_LONG).show();
                updateUser.newPasswordInput.setText("");
                updateUser.currentPasswordInput.setText("");
                updateUser.confirmPasswordInput.setText("");

                // A password change also ends in a fresh MainActivity, as in case 8.
                updateUser.startActivity(new Intent(updateUser, MainActivity.class));
                updateUser.finishAffinity();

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
