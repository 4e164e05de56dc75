// Stand-in for Google Mobile Ads' MobileAds (ad service, not served): initialisation that reports back.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static boolean initialized;

    private MobileAds() {}

    /** Marks the SDK ready and calls the listener a moment later on the main thread, as the SDK does. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus() {});
            }
        }, FullScreenAd.DELAY_MS);
    }
}
