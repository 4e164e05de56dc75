// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package recreation;

import java.lang.reflect.Method;

public final class RecreationMethods {
    public static Method performStopWithReason;
    public static Method performStop;
}
