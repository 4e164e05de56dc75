/*
 * Works in one of two roles, chosen by constructor. When built with an adapter it is the
 * rewarded-ad listener: once the user earns the reward, it saves the level under the level key in
 * the quizLevel preferences, refreshes the affected rows and attaches a full-screen callback to
 * the adapter's ad. When built with a View, levelKey holds that view and applyInsets slides it
 * along with an inset animation.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.anim.AnimMath;
import app.insets.InsetsAnimation;
import app.insets.WindowInsetsState;

public final class RewardCallback implements OnUserEarnedRewardListener {
    /**
     * Holds a Context in the ad role and stays null in the View role.
     */
    public Object context;
    public int level;
    public int rowPosition;
    /**
     * host and levelKey are typed Object because the View constructor reuses them, with host
     * holding an int[2] and levelKey holding the view to move.
     */
    public final Object host;
    public final Object levelKey;

    public RewardCallback(QuizAdapter host, Context context, String levelKey, int level, int rowPosition) {
        this.host = host;
        this.context = context;
        this.levelKey = levelKey;
        this.level = level;
        this.rowPosition = rowPosition;
    }

    // Moves the view along with the first running inset animation whose type mask has bit 8 set.
    public void applyInsets(WindowInsetsState insets, List list) {
        // This is an unchecked cast, so every element of list must be an InsetsAnimation.
        for (InsetsAnimation animation : (List<InsetsAnimation>) list) {
            if ((animation.impl.getTypeMask() & 8) != 0) {
                // In inset mode rowPosition is the start offset. The View constructor never sets
                // it, so it stays 0 there.
                float translation = AnimMath.interpolate(animation.impl.getInterpolatedFraction(), rowPosition, 0);
                ((View) levelKey).setTranslationY(translation);
                break;
            }
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        // The cast is valid only for instances made with the adapter constructor.
        Context ctx = (Context) context;
        Toast.makeText(ctx, "Level has been unlocked successfully & Now you can close(x) this Ad", Toast.LENGTH_SHORT).show();

        QuizAdapter adapter = (QuizAdapter) host;
        // Private preference file "quizLevel", where a key such as "gk_3" maps to the level number
        // just unlocked.
        SharedPreferences levelPrefs = ctx.getSharedPreferences("quizLevel", Context.MODE_PRIVATE);

        SharedPreferences.Editor quizPref = levelPrefs.edit();
        quizPref.putInt((String) levelKey, level);
        // apply writes to disk in the background but updates the in-memory value at once, so the
        // rows refreshed next read the new level.
        quizPref.apply();

        // Refreshes the row at rowPosition and the row after it.
        adapter.notifyItemChanged(rowPosition);
        adapter.notifyItemChanged(rowPosition + 1);

        // This is the ad that LevelUnlockAdLoadCallback.onAdLoaded stored before calling show.
        RewardedAd ad = (RewardedAd) adapter.context;
        ad.setFullScreenContentCallback(new AdEventHandler(this, 6));
    }

    /**
     * In the View role, level stays 0 and context stays null, host holds a two-int array, and
     * levelKey holds the view that applyInsets moves.
     */
    public RewardCallback(View view) {
        host = new int[2];
        this.levelKey = view;
    }
}
