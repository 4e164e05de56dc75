/*
 * Handles a reward button in the contest fragment. Type "2" marks the monthly button as loading
 * and any other type marks the weekly one. It then re-reads the signed-in user's record, closes
 * the dialog, shows a rewarded ad if one is loaded, and schedules a follow-up task two seconds
 * later.
 */
package app.quiz;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

public final class RewardButtonClickListener implements View.OnClickListener {
    public final ContestFragment fragment;
    public final String type;

    public RewardButtonClickListener(ContestFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type.equals("2")) {
            fragment.binding.monthlyRankButton.setText("Loading...");
        } else {
            fragment.binding.weeklyRankButton.setText("Loading...");
        }
        fragment.binding.loadingStatusText.setText("Loading Stopped");
        fragment.firestore.collection("users")
                .document(FirebaseAuth.getInstance().getCurrentUser().getEmail())
                .get()
                .addOnSuccessListener(new WinnerRankListener(fragment, 1));
        fragment.dialog.dismiss();
        // rewardedAd is null when no ad is loaded; the ad is then skipped, but the delayed task
        // below still runs.
        if (fragment.rewardedAd != null) {
            Activity activityContext = (Activity) fragment.getContext();
            fragment.rewardedAd.show(activityContext, new holders.BoundaryProviderFactory(fragment, 3));
        }
        Handler handler = new Handler();
        // postDelayed runs the task 2000 ms later on the looper of the thread that handled the
        // click.
        handler.postDelayed(new app.runner.TaskRunnable(7, fragment, type, false), 2000);
    }
}
