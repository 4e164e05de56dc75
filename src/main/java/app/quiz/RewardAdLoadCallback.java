package app.quiz;

import com.dallezo.hindigkquestions.QuizActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Stores or clears a loaded rewarded ad on its owner.
 */
public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    /**
     * Mode 0 means target is a ContestFragment; any other value means a QuizActivity.
     */
    public final int mode;
    public final Object target;

    public RewardAdLoadCallback(Object obj, int i) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (mode) {
            case 0:
                ((ContestFragment) target).rewardedAd = null;
                return;

            default:
                ((QuizActivity) target).rewardedAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        switch (mode) {
            case 0:
                ((ContestFragment) target).rewardedAd = (RewardedAd) obj;
                return;

            default:
                ((QuizActivity) target).rewardedAd = (RewardedAd) obj;
                return;
        }
    }
}
