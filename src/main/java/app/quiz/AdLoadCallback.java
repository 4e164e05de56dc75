/*
 * Receives interstitial load results and stores them on the activity that asked for them, chosen
 * by kind. Kind 0 means the target is a OneLinerActivity, any other value means a QuizActivity,
 * and a mismatch fails the cast. A loaded ad is kept in the activity's interstitialAd with an
 * AdEventHandler attached. A failed load clears that field and calls the activity's
 * loadInterstitialAd again at once.
 */
package app.quiz;

import androidx.appcompat.app.AppCompatActivity;

import com.dallezo.hindigkquestions.OneLinerActivity;
import com.dallezo.hindigkquestions.QuizActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final AppCompatActivity target;

    public AdLoadCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The AdEventHandler kind differs by branch: 1 for the one-liner screen and 3 for the quiz
        // screen.
        switch (this.kind) {
            case 0: {
                ((OneLinerActivity) this.target).interstitialAd = ad;
                ((OneLinerActivity) this.target).interstitialAd.setFullScreenContentCallback(
                        new AdEventHandler(this, 1)
                );
                break;
            }
            default: {
                ((QuizActivity) this.target).interstitialAd = ad;
                ((QuizActivity) this.target).interstitialAd.setFullScreenContentCallback(
                        new AdEventHandler(this, 3)
                );
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this .kind) {
            case 0: {
                ((OneLinerActivity) this.target).interstitialAd = null;
                ((OneLinerActivity) this.target).loadInterstitialAd();
                break;
            }
            default: {
                ((QuizActivity) this.target).interstitialAd = null;
                ((QuizActivity) this.target).loadInterstitialAd();
            }
        }
    }
}
