// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package platform;

import app.util.random.RandomSource;

public class PlatformSupport {
    public static final PlatformSupport instance = new PlatformSupport();

    public RandomSource defaultRandom() {
        return null;
    }
}
