// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package R1;

public final class g_2 {
    public static g_2 a(Exception exception) {
        return new g_2();
    }

    public static g_2 c(Object value) {
        return new g_2();
    }
}
