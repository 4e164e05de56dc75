// Stand-in for Firebase Authentication's AuthCredential (not served by the registry): an e-mail/password or Google ID-token credential.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String email;
    final String password;
    final String idToken;

    AuthCredential(String provider, String email, String password, String idToken) {
        this.provider = provider;
        this.email = email;
        this.password = password;
        this.idToken = idToken;
    }

    public String getProvider() {
        return provider;
    }
}
