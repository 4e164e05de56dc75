/*
 * Dispatches Firestore and auth task successes by step number, with target and extra carrying the
 * context each step needs. Steps 0 and 1 fill the contest fragment's monthly and weekly
 * leaderboards, step 2 saves a generated refer code, and step 5 changes the password. Steps 4 and
 * 3 run in that order to validate a refer code, record the request and credit the reward. Later
 * stages are chained by passing this listener as the next handler's target, so TaskSuccessHandler
 * cases 5, 7 and 9 read state back through its target and extra fields; any other step treats the
 * result as a sign-in provider name.
 */
package app.quiz;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dallezo.hindigkquestions.UpdateUser;
import com.dallezo.hindigkquestions.User;
import com.firebase.ui.auth.ui.email.WelcomeBackEmailLinkPrompt;
import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import util.UserComparator;

public final class MultiStepSuccessListener implements OnSuccessListener {
    /**
     * This is the object the step acts on, and its type depends on step; for step 3 it is the
     * step-4 listener itself.
     */
    public final Object target;

    /**
     * Holds step-specific data: the refer code for steps 2 and 4, the referrer e-mail for step 3,
     * the FirebaseUser for step 5, the adapter for steps 0 and 1, and the e-mail for the default
     * branch.
     */
    public final Object extra;

    public final int step;

    public MultiStepSuccessListener(int step, Object target, Object extra) {
        this.step = step;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.step) {
            case 3: {
                Calendar calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                // Weeks are counted in the Asia/Calcutta zone with Sunday starting the week. The
                // week year keeps days near the turn of the year consistent with WEEK_OF_YEAR, and
                // zero padding gives keys like year_<weekYear>_week_07 that sort as text.
                String weekKey = "year_" + calendar.getWeekYear() + "_week_" + String.format("%02d", calendar.get(Calendar.WEEK_OF_YEAR));
                Map<String, Object> weekly = new HashMap<>();
                Map<String, Object> userUpdate = new HashMap<>();
                // Here target is the step-4 listener, whose extra is the entered code and whose
                // target is the UpdateUser screen.
                MultiStepSuccessListener codeCheck = (MultiStepSuccessListener) target;
                String referrerCode = (String) codeCheck.extra;

                UpdateUser updateUser = (UpdateUser) codeCheck.target;

                // The value is stored as the code, then " - ", then the referrer e-mail held in
                // this step's extra.
                String referralCodeOrigin = referrerCode + " - " + (String) extra;
                // The counter is nested under rewardWeekly, so with merge only this week's counter
                // grows and other weeks are kept; coins gets the same 500.
                weekly.put(weekKey, FieldValue.increment(500L));
                userUpdate.put("coins", FieldValue.increment(500L));
                userUpdate.put("referredBy", referralCodeOrigin);
                userUpdate.put("rewardWeekly", weekly);

                userUpdate.put("referCodeApplied", FieldValue.increment(1L));

                try {
                    // Success goes to TaskSuccessHandler case 7, which follows target twice to get
                    // back to UpdateUser.
                    updateUser.firestore.collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getEmail()).set(userUpdate, SetOptions.merge())
                            .addOnSuccessListener(new TaskSuccessHandler(MultiStepSuccessListener.this, 7))
                            .addOnFailureListener(new FailureListener(MultiStepSuccessListener.this, 7));
                } catch (Exception e) {

                    // Restores the refer controls by closing the dialog, hiding the status view
                    // and showing the apply button again; each failure branch below repeats this
                    // reset.
                    updateUser.referDialog.dismiss();
                    updateUser.binding.referStatusView.setVisibility(View.GONE);
                    updateUser.binding.applyReferButton.setVisibility(View.VISIBLE);
                    Toast.makeText(updateUser, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }



                return;

            }

            case 4: {
                DocumentSnapshot snapshot = (DocumentSnapshot) result;

                // A missing snapshot ends the flow with the retry message in the else branch.
                if(snapshot.exists()) {
                    UpdateUser updateUser = (UpdateUser) target;
                    final String referrerEmail = snapshot.getString("email").trim();
                    // An exact, case-sensitive match of the trimmed referrer e-mail against the
                    // signed-in e-mail blocks self-referral.
                    if (referrerEmail.equals(FirebaseAuth.getInstance().getCurrentUser().getEmail())) {
                        updateUser.referDialog.dismiss();
                        updateUser.binding.referStatusView.setVisibility(View.GONE);
                        updateUser.binding.applyReferButton.setVisibility(View.VISIBLE);
                        Toast.makeText(updateUser, "You can't refer yourself, try another Refer code!", Toast.LENGTH_LONG).show();
                    } else {

                        Map<String, Object> thisUser = new HashMap<>();
                        thisUser.put("emailRequestedBy", FirebaseAuth.getInstance().getCurrentUser().getEmail());
                        thisUser.put("dateRequested", FieldValue.serverTimestamp());
                        Map<String, Object> map = new HashMap<>();
                        map.put("referredBy", (String)extra);
                        map.put("referredByEmail",referrerEmail);
                        // Each requester is stored as its own field named by their e-mail, so
                        // merge keeps earlier requesters of the same code; the server fills in the
                        // request time.
                        map.put(FirebaseAuth.getInstance().getCurrentUser().getEmail(), thisUser);

                        try {
                            // The referRequest document is keyed by the entered code; on success,
                            // step 3 receives this listener as target and the referrer e-mail as
                            // extra.
                            updateUser.firestore.collection("referRequest").document((String) extra).set(map, SetOptions.merge())
                                    .addOnSuccessListener(new MultiStepSuccessListener(3, this, referrerEmail))
                                    .addOnFailureListener(new FailureListener(this, 6));
                        } catch (Exception e) {
                            updateUser.referDialog.dismiss();
                            updateUser.binding.referStatusView.setVisibility(View.GONE);
                            updateUser.binding.applyReferButton.setVisibility(View.VISIBLE);
                            Toast.makeText(updateUser, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                }
                else{
                    UpdateUser updateUser = (UpdateUser)target;
                    updateUser.referDialog.dismiss();
                    updateUser.binding.referStatusView.setVisibility(View.GONE);
                    updateUser.binding.applyReferButton.setVisibility(View.VISIBLE);
                    Toast.makeText(updateUser, "Unable to validate Refer code, Please try again!", Toast.LENGTH_LONG).show();
                }



                return;
            }


            case 5: {

                UpdateUser updateUser = (UpdateUser)target;
                // The new password is read when this step runs, not when the listener was created.
                String password = updateUser.newPasswordInput.getText().toString();
                FirebaseUser user = (FirebaseUser)extra;

                // Success goes to TaskSuccessHandler case 9, which clears the password fields and
                // restarts MainActivity.
                user.updatePassword(password).addOnSuccessListener(new TaskSuccessHandler(MultiStepSuccessListener.this, 9))
                        .addOnFailureListener(new FailureListener(MultiStepSuccessListener.this, 9));
                return;
            }
            case 0: {
                boolean empty = ((QuerySnapshot) result).isEmpty();
                ContestFragment contest = (ContestFragment) target;
                if (!empty) {
                    for(DocumentSnapshot document : (QuerySnapshot) result) {
                        User user = document.toObject(User.class);

                        // Replaces the stored coins with the rewardMonthly entry for the
                        // fragment's monthKey.
                        user.setCoins(document.getLong("rewardMonthly." + contest.monthKey));
                        contest.monthlyUsers.add(user);
                        contest.binding.loadingView.setVisibility(View.GONE);
                    }

                } else {
                    contest.binding.loadingView.setVisibility(View.GONE);
                    Toast.makeText(contest.getContext(), "Failed loading Data: No records", Toast.LENGTH_LONG).show();

                }

                // The flag is set even for an empty result, so it marks that the load finished
                // rather than that rows exist.
                Collections.sort(contest.monthlyUsers, new UserComparator(2));
                contest.isMonthlyLoaded = true;
                ((TopUsersAdapter) extra).notifyDataSetChanged();
                return;
            }

            case 1: {
                boolean empty = ((QuerySnapshot) result).isEmpty();
                ContestFragment contest = (ContestFragment) target;
                if (!empty) {
                    for(DocumentSnapshot document : (QuerySnapshot) result){
                        User user = document.toObject(User.class);
                        // Works the same as step 0 but reads rewardWeekly for weekKey, and an
                        // empty result shows no toast.
                        user.setCoins(document.getLong("rewardWeekly." + contest.weekKey));
                        contest.weeklyUsers.add(user);
                        contest.binding.loadingView.setVisibility(View.GONE);
                    }
                } else {
                    contest.binding.loadingView.setVisibility(View.GONE);
                }

                Collections.sort(contest.weeklyUsers, new UserComparator(3));
                contest.isWeeklyLoaded = true;
                ((TopUsersAdapter) extra).notifyDataSetChanged();
                return;
            }

            case 2: {
                DocumentReference reference = FirebaseFirestore.getInstance().collection("users")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getEmail());
                // Unlike set, update needs the users document to exist already. Success reaches
                // TaskSuccessHandler case 5 through this listener, while failure receives target
                // itself rather than this listener.
                reference.update("myReferCode", (String) extra).addOnSuccessListener(new TaskSuccessHandler(this, 5))
                        .addOnFailureListener(new FailureListener(target, 4));
                return;
            }


     default:{
                // Any step value not handled above lands here; the result is a provider name, or
                // null, for the e-mail held in extra.
                String provider = (String)result;
                
                d2.d_2 handler = (d2.d_2)target;

                if (provider == null) {
                    Log.w("EmailProviderResponseHa", "No providers known for user (" + (String)extra + ") this email address may be reserved.");

                    handler.g(R1.g_2.a(new Q1.e_2(0)));
                } else if ("password".equalsIgnoreCase(provider)) {
                    Application application = handler.c();
                    int passwordPromptCode = WelcomeBackPasswordPrompt.t;

                    Intent intent =  T1.c_2.l(application, WelcomeBackPasswordPrompt.class, (R1.b_2) handler.d).putExtra("extra_idp_response", (new Q1.g_2(new R1.h_2("password", (String)extra, null, null, null))).f());

                    handler.g(R1.g_2.a(new R1.c_2(104, intent)));
                } else {
                    if ("emailLink".equalsIgnoreCase(provider)) {
                        Application application = handler.c();
                        int linkPromptCode = WelcomeBackEmailLinkPrompt.f;

                        Intent intent = T1.c_2.l(application, WelcomeBackEmailLinkPrompt.class, (R1.b_2) handler.d).putExtra("extra_idp_response", (new Q1.g_2(new R1.h_2("emailLink", (String)extra, null, null, null))).f());

                        handler.g(R1.g_2.a(new R1.c_2(112, intent)));
                        return;
                    }

                    Application application = handler.c();
                    R1.b_2 flowArgs = (R1.b_2)handler.d;
                    Intent intent = WelcomeBackIdpPrompt.r(application, flowArgs, new R1.h_2(provider, (String)extra, null, null, null), null);
                    handler.g(R1.g_2.a(new R1.c_2(103, intent)));
                }

                return;
            }

    }
    }
}
