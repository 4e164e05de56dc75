// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package ads;

import android.content.Context;
import android.view.View;

public abstract class AdViewBase extends View {
    public Controller controller;

    public AdViewBase(Context context) {
        super(context);
    }

    public static class Controller {
        public void loadAd(Object request) {
        }
    }
}
