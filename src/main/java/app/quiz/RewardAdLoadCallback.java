/*
 * Receives the outcome of a rewarded-ad load and stores it on the screen that asked for it. Mode 0
 * writes to a ContestFragment, and any other mode writes to a QuizActivity. Success stores the ad;
 * failure sets the field to null.
 */
package app.quiz;

import com.dallezo.hindigkquestions.QuizActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final int mode;
    public final Object target;

    public RewardAdLoadCallback(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Every nonzero mode is treated as a QuizActivity; for example, RewardAdRetryListener
        // passes mode 1.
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
    public final void onAdLoaded(RewardedAd ad) {
        switch (mode) {
            case 0:
                ((ContestFragment) target).rewardedAd = ad;
                return;

            default:
                ((QuizActivity) target).rewardedAd = ad;
                return;
        }
    }
}
