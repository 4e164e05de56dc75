// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package collections;

public final class CollectionUtils {
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return null;
    }
}
