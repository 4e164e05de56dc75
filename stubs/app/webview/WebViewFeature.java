// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.webview;

public class WebViewFeature {
    public WebViewFeature(int minSdk, String publicName, String internalName) {
    }

    public boolean isSupported() {
        return false;
    }
}
