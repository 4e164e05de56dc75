// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package tagging;

public class SignalsHolder {
    public PendingSignals pendingSignals;

    public static class PendingSignals {
        public void zzb(Object signals) {
        }
    }
}
