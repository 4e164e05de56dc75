// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package connectivity;

import android.content.BroadcastReceiver;

public abstract class ConnectivityReceiver extends BroadcastReceiver {
}
