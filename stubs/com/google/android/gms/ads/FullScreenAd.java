// Stand-in helper, no Google Mobile Ads class: the load and show steps that the interstitial, rewarded and
// rewarded-interstitial stand-ins share. Answers come on the main thread after a short delay, as from a network.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.regex.Pattern;

public abstract class FullScreenAd {
    static final long DELAY_MS = 200;
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    private FullScreenContentCallback callback;
    private boolean shown;

    static boolean isAdUnitId(String adUnitId) {
        return adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches();
    }

    static LoadAdError invalidId(String adUnitId) {
        return new LoadAdError(1, "Invalid ad unit ID: " + adUnitId, "com.google.android.gms.ads");
    }

    static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).postDelayed(step, DELAY_MS);
    }

    /** An ad-unit id of the form ca-app-pub-N/N loads; any other id ("na", "loading", empty) fails. */
    protected static <T extends FullScreenAd> void deliver(String adUnitId, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (isAdUnitId(adUnitId)) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(invalidId(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows once: showed, the reward (for the rewarded kinds), then dismissed. A second show fails to
     * show. The callback is read at each step, so one set while the ad is up is the one told of its end.
     */
    protected void present(Activity activity, OnUserEarnedRewardListener listener) {
        post(() -> {
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (listener != null) {
                listener.onUserEarnedReward(new RewardItem() {
                    public int getAmount() {
                        return 1;
                    }

                    public String getType() {
                        return "Reward";
                    }
                });
            }
            post(() -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
