// Stand-in for Google Mobile Ads' BaseAdView (ad service, not served): a banner slot that fills once its
// ad-unit id loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** After a short delay, a plain "Ad" box of the ad size for a valid ad-unit id; else the slot stays empty. */
    public void loadAd(AdRequest request) {
        final String id = adUnitId;
        final AdSize size = adSize;
        FullScreenAd.post(() -> {
            removeAllViews();
            if (!FullScreenAd.isAdUnitId(id) || size == null) {
                return;
            }
            float dp = getResources().getDisplayMetrics().density;
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.DKGRAY);
            banner.setBackgroundColor(Color.LTGRAY);
            addView(banner, new LayoutParams((int) (size.getWidth() * dp), (int) (size.getHeight() * dp), Gravity.CENTER));
        });
    }
}
