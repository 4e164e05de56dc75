package app.quiz;

import com.dallezo.hindigkquestions.OneLinerActivity;
import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.UpdateUser;

/**
 * kind 0 targets OneLinerActivity, 1 targets QuizActivity, and any other value targets UpdateUser.
 */
public final class InterstitialLoadCallback extends S2.b_2 {
    public final int kind;
    public final i.g_2 target;

    public InterstitialLoadCallback(i.g_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(Object o) {
        S2.a_2 ad = (S2.a_2) o;
        switch (this.kind) {
            case 0: {
                ((OneLinerActivity) this.target).rewardedInterstitialAd = ad;
                ((OneLinerActivity) this.target).rewardedInterstitialAd.setFullScreenContentCallback(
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
            default: {
                ((UpdateUser) this.target).rewardInterstitialAd = ad;
                ((UpdateUser) this.target).rewardInterstitialAd.setFullScreenContentCallback(
                    new AdEventHandler(this, 7)
                );
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(w2.m_2 error) {
        switch (this.kind) {
            case 0: {
                ((OneLinerActivity) this.target).rewardedInterstitialAd = null;
                ((OneLinerActivity) this.target).loadRewardedInterstitial();
                break;
            }
            case 1: {
                ((QuizActivity) this.target).rewardedInterstitialAd = null;
                ((QuizActivity) this.target).loadRewardedInterstitial();
                break;
            }
            default: {
                ((UpdateUser) this.target).rewardInterstitialAd = null;
                ((UpdateUser) this.target).loadAd();
            }
        }
    }
}
