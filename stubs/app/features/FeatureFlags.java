// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.features;

public final class FeatureFlags {
    public static boolean isEnabled(String feature) {
        return false;
    }
}
