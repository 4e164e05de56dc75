// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package recreation;

import android.app.Application;

public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object recreatingToken;
}
