// Stand-in for Firebase Authentication's EmailAuthProvider (not served by the registry): builds e-mail/password credentials.
package com.google.firebase.auth;

import java.util.Locale;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(PROVIDER_ID, email.trim().toLowerCase(Locale.ROOT), password, null);
    }
}
