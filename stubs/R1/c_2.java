// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package R1;

import android.content.Intent;

public class c_2 extends Exception {
    public c_2(int requestCode, Intent intent) {
    }
}
