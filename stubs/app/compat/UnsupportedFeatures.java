// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.compat;

public final class UnsupportedFeatures {
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
