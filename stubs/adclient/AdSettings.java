// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package adclient;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final Flags flags = new Flags();

    public static final class Flags {
        public boolean zze() {
            return false;
        }

        public Object zza(Object flag) {
            return Boolean.FALSE;
        }
    }
}
