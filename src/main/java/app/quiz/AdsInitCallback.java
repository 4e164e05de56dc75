package app.quiz;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * MainActivity's Mobile Ads initialisation callback; the screens load their own ads, so nothing
 * waits for it.
 */
public final class AdsInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
