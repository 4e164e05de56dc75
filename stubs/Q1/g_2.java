// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package Q1;

import android.os.Parcelable;

import R1.h_2;

public final class g_2 {
    public boolean a;

    public g_2(h_2 user) {
    }

    public Parcelable f() {
        return null;
    }
}
