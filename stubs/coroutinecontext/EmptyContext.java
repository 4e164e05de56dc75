// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package coroutinecontext;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
