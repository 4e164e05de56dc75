// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
