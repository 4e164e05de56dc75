// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package checks;

public final class NullChecks {
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwNullPointer() {
        throw new NullPointerException();
    }
}
