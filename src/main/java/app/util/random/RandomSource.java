/*
 * Defines an int source; serializable forwards its calls to delegate, a default that the platform
 * support picks when the class initialises.
 */
package app.util.random;

public abstract class RandomSource {
    public abstract int nextInt();
    public abstract int nextIntBounded(int maxExclusive);

    public static final SerializableRandomSource serializable = new SerializableRandomSource();

    public static final RandomSource delegate = platform.PlatformSupport.instance.defaultRandom();
}
