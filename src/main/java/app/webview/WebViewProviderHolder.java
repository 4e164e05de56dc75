/*
 * Picks the ProviderFactory once, at class load; MultiProcessFeature queries it for WebView
 * statics. It proxies WebViewProviderFactoryBoundaryInterface over the InvocationHandler returned
 * by a_2.i() and wraps the proxy in a BoundaryProviderFactory. A missing class gives a
 * NoOpProviderFactory instead. Any other failure becomes a RuntimeException, which makes class
 * initialization fail.
 */
package app.webview;

import app.provider.BoundaryProviderFactory;
import app.reflect.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderHolder {
    public static final ProviderFactory providerFactory;

    static {
        ProviderFactory providerFactory2;
        // Falls back to a no-op factory when the boundary classes cannot be found.
        resolve:
        {
            InvocationHandler invocationHandlerI;
            try {
                invocationHandlerI = android.support.v4.media.session.a_2.i();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e2) {
                throw new RuntimeException(e2);
            } catch (ClassNotFoundException unused) {
                providerFactory2 = new NoOpProviderFactory();
                // Leaving the labeled block skips proxy creation, which would otherwise run with
                // an unassigned handler.
                break resolve;
            } catch (NoSuchMethodException e3) {
                throw new RuntimeException(e3);
            }
            providerFactory2 = new BoundaryProviderFactory((WebViewProviderFactoryBoundaryInterface) ReflectionUtils.createProxy(WebViewProviderFactoryBoundaryInterface.class, invocationHandlerI), 6);
        }
        providerFactory = providerFactory2;
    }
}
