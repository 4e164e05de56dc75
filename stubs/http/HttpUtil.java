// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package http;

import java.util.TimeZone;

public final class HttpUtil {
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
}
