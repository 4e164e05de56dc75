/*
 * Load callback shared by three screens for rewarded interstitial ads. On success it stores the ad
 * in the field of the screen that kind selects and attaches an AdEventHandler whose code (2, 4 or
 * 7) marks that screen. On failure it clears the same field and asks that screen to load again.
 */
package app.quiz;

import com.dallezo.hindigkquestions.OneLinerActivity;
import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.UpdateUser;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * kind 0 targets OneLinerActivity, 1 targets QuizActivity, and any other value targets UpdateUser.
 */
public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or the casts in both callbacks throw
     * ClassCastException.
     */
    public final AppCompatActivity target;

    public RewardedInterstitialLoadCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        switch (this.kind) {
            case 0: {
                ((OneLinerActivity) this.target).rewardedAd = ad;
                ((OneLinerActivity) this.target).rewardedAd.setFullScreenContentCallback(
                    new AdEventHandler(this, 2)
                );
                break;
            }
            case 1: {
                ((QuizActivity) this.target).rewardedInterstitialAd = ad;
                ((QuizActivity) this.target).rewardedInterstitialAd.setFullScreenContentCallback(
                    new AdEventHandler(this, 4)
                );
                break;
            }
            // Any kind other than 0 or 1 lands here, so an unexpected kind ends in the UpdateUser
            // cast.
            default: {
                ((UpdateUser) this.target).rewardedAd = ad;
                ((UpdateUser) this.target).rewardedAd.setFullScreenContentCallback(
                    new AdEventHandler(this, 7)
                );
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The field is cleared before reloading so the screen holds no stale ad; the reload starts
        // at once, with no count or delay kept in this class.
        switch (this.kind) {
            case 0: {
                ((OneLinerActivity) this.target).rewardedAd = null;
                ((OneLinerActivity) this.target).loadRewardedAd();
                break;
            }
            case 1: {
                ((QuizActivity) this.target).rewardedInterstitialAd = null;
                ((QuizActivity) this.target).loadRewardedAd();
                break;
            }
            default: {
                ((UpdateUser) this.target).rewardedAd = null;
                ((UpdateUser) this.target).loadAd();
            }
        }
    }
}
