package app.quiz;

import com.dallezo.hindigkquestions.OneLinerActivity;
import com.dallezo.hindigkquestions.QuizActivity;

/**
 * kind 0 targets OneLinerActivity; any other value targets QuizActivity.
 */
public final class AdLoadCallback extends J2.b_2 {
    public final int kind;
    public final i.g_2 target;

    public AdLoadCallback(i.g_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(Object o) {
        J2.a_2 ad = (J2.a_2) o;
        switch (this.kind) {
            case 0: {
                ((OneLinerActivity) this.target).olInterstitialAd = ad;
                ((OneLinerActivity) this.target).olInterstitialAd.setFullScreenContentCallback(
                        new AdEventHandler(this, 1)
                );
                break;
            }
            default: {
                ((QuizActivity) this.target).quizInterstitialAd = ad;
                ((QuizActivity) this.target).quizInterstitialAd.setFullScreenContentCallback(
                        new AdEventHandler(this, 3)
                );
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(w2.m_2 error) {
        switch (this .kind) {
            case 0: {
                ((OneLinerActivity) this.target).olInterstitialAd = null;
                ((OneLinerActivity) this.target).loadInterstitial();
                break;
            }
            default: {
                ((QuizActivity) this.target).quizInterstitialAd = null;
                ((QuizActivity) this.target).loadInterstitial();
            }
        }
    }
}
