// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package fonts;

import android.graphics.Typeface;

public interface FontReadyCallback {
    void onFontReady(Typeface typeface);
}
