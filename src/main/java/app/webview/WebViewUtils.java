/*
 * Each method passes its arguments to a single framework call and returns that call's result,
 * except startTracing, which ignores its arguments and never returns normally.
 */
package app.webview;

import app.compat.UnsupportedFeatures;
import app.webkit.WebViewCallback;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Static wrappers around {@link android.webkit.WebView} and {@link TracingController} framework calls.
 */
public abstract class WebViewUtils {

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static TracingController getTracingController() {
        // Returns the process-wide TracingController instance.
        return TracingController.getInstance();
    }

    public static Looper getRenderLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    /**
     * The framework throws IllegalStateException if this is called after a WebView has already
     * been created in the process.
     */
    public static void setDataDirectorySuffix(String suffix) {
        WebView.setDataDirectorySuffix(suffix);
    }

    public static void startTracing(TracingController controller,
                                           WebViewCallback startTracingCallback) {
        UnsupportedFeatures.throwUnsupported();
        throw null;
    }

    public static boolean isTracing(TracingController controller) {
        return controller.isTracing();
    }

    public static boolean stopTracing(TracingController controller,
                                             OutputStream output,
                                             Executor executor) {
        // Returns false when tracing was not running; otherwise the trace data is written to
        // output through executor.
        return controller.stop(output, executor);
    }
}
