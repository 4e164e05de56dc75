// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package shared;

public abstract class SharedStateBase {
    public static final Object NULL = new Object();
}
