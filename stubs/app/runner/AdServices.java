// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package app.runner;

import android.content.Context;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final Object clock = new Object();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final ErrorReporter exceptionReporter = errorReporter;
    public final Utilities utilities = new Utilities();

    public static final class ErrorReporter {
        public void zzv(Throwable th, String where) {
        }

        public void zzw(Throwable th, String where) {
        }
    }

    public static final class Utilities {
        public String computeSignalValue(Context context, Object clientInfo) {
            return null;
        }
    }
}
