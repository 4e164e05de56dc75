// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package imageutils;

public final class ImageUtils {
    public static final StringBuilder STRING_BUILDER = new StringBuilder();
}
