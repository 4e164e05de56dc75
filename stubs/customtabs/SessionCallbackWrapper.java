// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package customtabs;

import android.os.Bundle;

public class SessionCallbackWrapper {
    public Callback callback;

    public interface Callback {
        void onMessageChannelReady(Bundle extras);
    }
}
