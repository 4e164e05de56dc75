// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package R1;

import android.net.Uri;

public final class h_2 {
    public h_2(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
    }
}
