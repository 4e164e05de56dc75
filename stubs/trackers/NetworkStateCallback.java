// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package trackers;

import android.net.ConnectivityManager;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}
