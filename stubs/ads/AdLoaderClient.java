// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package ads;

import android.content.Context;
import android.os.RemoteException;

public class AdLoaderClient {
    public Context context;
    public Loader loader;

    public static class Loader {
        public void zzg(Object request) throws RemoteException {
        }
    }
}
