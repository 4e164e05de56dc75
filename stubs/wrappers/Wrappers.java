// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package wrappers;

public final class Wrappers {
    public static Object unwrap(WrappedObject wrapped) {
        return null;
    }
}
