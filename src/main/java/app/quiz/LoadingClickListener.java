package app.quiz;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

/**
 * A type of "2" updates the reward-two text; any other value updates the default reward text.
 */
public final class LoadingClickListener implements View.OnClickListener {
    public final ContestFragment rF;
    public final String type;

    public LoadingClickListener(ContestFragment rF, String type) {
        this.rF = rF;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type.equals("2")) {
            rF.binding.rewardTwoText.setText("Loading...");
        } else {
            rF.binding.defaultRewardText.setText("Loading...");
        }
        rF.binding.loadingStatusText.setText("Loading Stopped");
        // Requires a signed-in user, since the user's email is the document id.
        rF.firestore.collection("users")
                .document(FirebaseAuth.getInstance().getCurrentUser().getEmail())
                .get()
                .addOnSuccessListener(new WinnerRankListener(rF, 1));
        rF.dialog.dismiss();
        // Without a loaded ad, only the refresh and the delayed task below run.
        if (rF.rewardedAd != null) {
            Activity activityContext = (Activity) rF.getContext();
            rF.rewardedAd.show(activityContext, new holders.BoundaryProviderFactory(rF, 3));
        }
        Handler handler = new Handler();
        // Task 7 runs 2000 ms later whether or not an ad was shown.
        handler.postDelayed(new app.runner.TaskRunnable(7, rF, type, false), 2000);
    }
}
