/*
 * Implements both number methods by forwarding to the Random that getRandom supplies; the bounded
 * call rejects a bound that is not positive.
 */
package app.util.random;

import java.util.Random;

public abstract class BaseRandomSource extends RandomSource {
    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBounded(int maxExclusive) {
        return getRandom().nextInt(maxExclusive);
    }

    public abstract Random getRandom();
}
