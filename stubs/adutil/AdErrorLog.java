// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package adutil;

public final class AdErrorLog {
    public static void logError(String message, Throwable th) {
    }
}
