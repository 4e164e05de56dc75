// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.auth.internal;

public final class a_2 {
    public Refresher b;

    public static final class Refresher {
        public void zzd() {
        }
    }
}
