// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package checks;

public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
