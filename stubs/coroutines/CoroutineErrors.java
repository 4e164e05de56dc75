// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package coroutines;

public final class CoroutineErrors {
    public static void handle(Object context, Throwable th) {
    }
}
