// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package z0;

import androidx.recyclerview.widget.RecyclerView;

public class j {
    public RecyclerView s;
    public int a, k, l, n, o, q, r, v;
    public boolean t, u;

    public void f(int state) {
    }
}
