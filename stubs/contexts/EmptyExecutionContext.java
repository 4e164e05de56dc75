// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package contexts;

public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();
}
