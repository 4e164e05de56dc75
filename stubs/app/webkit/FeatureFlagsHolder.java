// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.webkit;

public final class FeatureFlagsHolder {
    public static int flag;
}
