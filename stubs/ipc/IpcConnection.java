// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package ipc;

import android.util.SparseArray;

public class IpcConnection {
    public Object messenger;
    public int state;
    public Owner owner;
    public final SparseArray<IpcRequest> pendingRequests = new SparseArray<>();

    public void disconnect(int code, String message) {
    }

    public void unbindIfIdle() {
    }

    public static class Owner {
        public Object executor;
    }
}
