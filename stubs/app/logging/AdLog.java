// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.logging;

public final class AdLog {
    public static void error(String message, Throwable th) {
    }

    public static void log(String message) {
    }

    public static void warn(String message) {
    }
}
