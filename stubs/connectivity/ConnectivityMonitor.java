// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectivityMonitor {
    public ConnectivityManager connectivityManager;
    public Context context;
}
