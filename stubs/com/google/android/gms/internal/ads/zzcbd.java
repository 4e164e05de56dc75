// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcbd {
    void zzb(String message) throws RemoteException;

    void zzc(String query, String requestJson, Bundle extras) throws RemoteException;
}
