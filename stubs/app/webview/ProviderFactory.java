// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.webview;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;

public interface ProviderFactory {
    StaticsBoundaryInterface getStatics();
}
