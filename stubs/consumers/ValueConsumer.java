// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
