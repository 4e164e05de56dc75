/*
 * Reports multi-process WebView as available only when the base check passes, the MULTI_PROCESS
 * flag is enabled and the provider's statics say multi-process mode is on.
 */
package app.webview;

import app.features.FeatureFlags;
import app.webkit.FeatureFlagsHolder;

public final class MultiProcessFeature extends WebViewFeature {
    public MultiProcessFeature(int i, String str, String str2) {
        super(i, str, str2);
    }

    @Override
    public final boolean isSupported() {
        if (!super.isSupported()) {
            return false;
        }
        if (FeatureFlags.isEnabled("MULTI_PROCESS")) {
            int i = FeatureFlagsHolder.flag;
            if (SupportFeatures.multiProcess.isSupported()) {
                return WebViewProviderHolder.providerFactory.getStatics().isMultiProcessEnabled();
            }
            // Reached when the flag is on but SupportFeatures.multiProcess is not supported; here
            // the check throws instead of returning false.
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        return false;
    }
}
