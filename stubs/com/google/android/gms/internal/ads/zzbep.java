// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.android.gms.internal.ads;

public final class zzbep {
    public static Object zzhP;
    public static Object zzhK;
    public static Object zzlW;
}
