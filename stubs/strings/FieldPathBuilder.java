// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package strings;

public final class FieldPathBuilder {
    public static String concat(String a, String b) {
        return a + b;
    }
}
