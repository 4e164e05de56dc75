// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package overlay;

import android.app.Activity;

public class OverlayController {
    public Activity activity;
}
