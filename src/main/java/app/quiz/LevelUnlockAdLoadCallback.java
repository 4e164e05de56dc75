/*
 * Receives the result of loading the level-unlock rewarded ad. On failure it clears the adapter's
 * stored ad, resets the button label and shows a toast. On success it stores the ad in the
 * adapter's context field and shows it with a RewardCallback that saves the unlocked level, then
 * closes the unlock dialog.
 */
package app.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.dallezo.hindigkquestions.R;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class LevelUnlockAdLoadCallback extends RewardedAdLoadCallback {
    public final QuizAdapter host;
    public final TextView watchAd;
    public final Context ctx;
    public final String levelKey;
    public final int level;
    public final int rowPosition;

    public LevelUnlockAdLoadCallback(QuizAdapter host, TextView watchAd, Context ctx, String levelKey, int level, int position) {
        this.host = host;
        this.watchAd = watchAd;
        this.ctx = ctx;
        this.levelKey = levelKey;
        this.level = level;
        this.rowPosition = position;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Clearing the field means no ad from an earlier load stays in the adapter.
        host.context = null;
        watchAd.setText("WATCH AD");
        Toast.makeText(ctx, "Failed to load Ad, Try later", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAdLoaded(RewardedAd loadedAd) {
        host.context = loadedAd;

        // The button is looked up again in the dialog the adapter holds now; it is the same view
        // as this.watchAd unless that dialog was replaced during the load.
        TextView watchAd = ((Dialog) host.code).findViewById(R.id.watchAd);
        watchAd.setText("WATCH AD");

        RewardedAd ad = (RewardedAd) host.context;
        if (ad != null) {
            // The cast needs ctx to be an Activity; it is the clicked view's context, passed down
            // from DialogOpenListener.
            Activity parentActivity = (Activity) ctx;

            RewardCallback callback = new RewardCallback(host, ctx, levelKey, level, rowPosition);
            ad.show(parentActivity, callback);
        } else {
            Toast.makeText(ctx, "Please try once more! We're still loading...", Toast.LENGTH_LONG).show();
        }
        ((Dialog) host.code).dismiss();

        // The label of the button captured at load time is also reset, in case it belongs to a
        // different dialog from the one just dismissed.
        this.watchAd.setText("WATCH AD");
    }
}
