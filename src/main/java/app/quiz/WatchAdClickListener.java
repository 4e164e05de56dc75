/*
 * Handles the unlock dialog's watch-ad button by showing a loading label, reading the rewarded ad
 * unit id from the admob preferences and starting a load that carries the level key, target level
 * and row position on to the reward step.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Starts loading a rewarded ad for a level unlock. LevelUnlockAdLoadCallback handles success and failure.
 */
public final class WatchAdClickListener implements View.OnClickListener {
    public final QuizAdapter host;
    public final Context ctx;
    public final String levelKey;
    public final int level;
    public final int rowPosition;

    public WatchAdClickListener(QuizAdapter host, Context ctx, String levelKey, int level, int rowPosition) {
        this.host = host;
        this.ctx = ctx;
        this.levelKey = levelKey;
        this.level = level;
        this.rowPosition = rowPosition;
    }

    @Override
    public void onClick(View v) {
        // The button is found in the dialog stored on the adapter, which is the one
        // DialogOpenListener opened.
        TextView watchAd = ((Dialog) host.code).findViewById(R.id.watchAd);
        watchAd.setText("Loading Ad...");
        AdRequest req = new AdRequest.Builder().build();
        // When rewUnlockLevel is not stored, "na" is used as the unit id.
        String adUnitId = ctx.getSharedPreferences("admob", Context.MODE_PRIVATE).getString("rewUnlockLevel", "na");
        RewardedAd.load(ctx, adUnitId, req, new LevelUnlockAdLoadCallback(host, watchAd, ctx, levelKey, level, rowPosition));
    }
}
