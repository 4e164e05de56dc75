// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.insets;

public class InsetsAnimation {
    public Impl impl;

    public interface Impl {
        int getTypeMask();

        float getInterpolatedFraction();
    }
}
