// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.provider;

import app.webview.ProviderFactory;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class BoundaryProviderFactory implements ProviderFactory {
    public BoundaryProviderFactory(WebViewProviderFactoryBoundaryInterface boundary, int kind) {
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return null;
    }
}
