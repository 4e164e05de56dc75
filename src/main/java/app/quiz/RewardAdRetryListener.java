/*
 * Shows the rewarded ad that unlocks the answer on the quiz's exit dialog. If no ad is loaded yet,
 * it tells the user to retry and starts loading one.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAdRetryListener implements View.OnClickListener {

    public final RevealAnswerClickListener host;

    public RewardAdRetryListener(RevealAnswerClickListener revealAnswerClickListener){
        this.host = revealAnswerClickListener;
    }

    @Override
    public void onClick(View view) {

        // The countdown is stopped first, so it cannot run out while the ad or the retry message
        // is on screen.
        if(host.activity.countdownTimer != null){host.activity.countdownTimer.cancel();}
        QuizActivity activity = host.activity;
        // The exit dialog's button is looked up here so it can be relabelled in both branches.
        TextView retryButton = host.activity.exitDialog.findViewById(R.id.exitBothButton);

        if (activity.rewardedAd != null) {
            // The reveal itself happens in the dismissal callback, mode 5, of the
            // AnswerRevealAction passed here.
            activity.rewardedAd.show(activity,new callbacks.AnswerRevealAction(
                    5,
                    activity,
                    retryButton,
                    false
            ));
        } else {
            retryButton.setText("TRY AGAIN");
            Toast.makeText(activity, "Sorry, we're unable to show ad, Please try again!", Toast.LENGTH_LONG).show();
            AdRequest adRequest = new AdRequest.Builder().build();
            SharedPreferences sp = activity.getSharedPreferences("admob", Context.MODE_PRIVATE);
            // The ad unit id is read from the "admob" preferences; if the key is absent, "na" is
            // used.
            String adUnitId = sp.getString("rewUnlockAns","na");
            // Mode 1 makes the callback store the result in activity.rewardedAd, so a later tap
            // finds the loaded ad.
            RewardedAd.load(activity,adUnitId, adRequest, new RewardAdLoadCallback(activity,1));
        }
    }
}
