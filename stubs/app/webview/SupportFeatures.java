// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.webview;

public final class SupportFeatures {
    public static WebViewFeature multiProcess;
}
