// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package c2;

import android.app.Application;

public class b_2 {
    public Object d;

    public Application c() {
        return null;
    }

    public void g(Object resource) {
    }
}
