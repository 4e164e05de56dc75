/*
 * Forwards both calls to RandomSource.delegate, so it keeps no state of its own and the shared
 * default does all the work.
 */
package app.util.random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource implements Serializable {
    @Override
    public final int nextInt() {
        return RandomSource.delegate.nextInt();
    }

    @Override
    public final int nextIntBounded(int maxExclusive) {
        return RandomSource.delegate.nextIntBounded(maxExclusive);
    }
}
