// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package h4;

import java.util.HashSet;
import java.util.Set;

public class o_2 {
    public final Set e = new HashSet();
    public final Object f = new Object();
}
