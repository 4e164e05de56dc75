// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package tagging;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzfhs;

public class ClickTaggingInterface {
    public zzfhs clickTagger;
    public zzfhs signalAppender;
    public Context context;
    public View webView;
    public ClickHandler clickHandler;

    public static class ClickHandler {
        public void zzc(String url, Object extras) {
        }
    }
}
