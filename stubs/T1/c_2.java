// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package T1;

import android.content.Context;
import android.content.Intent;

import R1.b_2;

public class c_2 {
    public static Intent l(Context context, Class target, b_2 flowParams) {
        return new Intent(context, target);
    }
}
