// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package com.google.firebase.crashlytics.internal.common;

import android.os.IBinder;
import android.os.RemoteException;

public final class g_2 {
    public g_2(IBinder binder) throws RemoteException {
    }
}
