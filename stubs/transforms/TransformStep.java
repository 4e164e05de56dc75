// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package transforms;

public interface TransformStep {
    String getName();
}
