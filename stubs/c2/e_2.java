// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package c2;

import com.google.firebase.auth.AuthResult;

public class e_2 extends b_2 {
    public void i(Object response, AuthResult result) {
    }
}
