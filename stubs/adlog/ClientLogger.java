// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package adlog;

public final class ClientLogger {
    public static void warn(String message, Throwable th) {
    }

    public static void error(String message, Throwable th) {
    }

    public static void report(String message, Throwable th) {
    }
}
