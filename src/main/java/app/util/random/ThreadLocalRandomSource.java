/*
 * Gives every thread its own Random from a kind 0 thread local, so threads never share one
 * generator; the non-null check comes before the cast.
 */
package app.util.random;

import checks.NullChecks;

import java.util.Random;

public final class ThreadLocalRandomSource extends BaseRandomSource {
    public final ThreadLocalInitializer threadLocal = new ThreadLocalInitializer(0);

    @Override
    public final Random getRandom() {
        Object obj = threadLocal.get();
        NullChecks.checkExpressionNotNull(obj, "implStorage.get()");
        return (Random) obj;
    }
}
