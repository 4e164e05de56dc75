// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.anim;

public final class AnimMath {
    public static float interpolate(float fraction, float start, float end) {
        return start + fraction * (end - start);
    }
}
