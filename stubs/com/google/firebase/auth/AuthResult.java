// Stand-in for Firebase Authentication's AuthResult (not served by the registry): the user a sign-in produced.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;
    private final AdditionalUserInfo additionalUserInfo;
    private final AuthCredential credential;

    AuthResult(FirebaseUser user, boolean isNewUser, AuthCredential credential) {
        this.user = user;
        this.additionalUserInfo = new AdditionalUserInfo(isNewUser);
        this.credential = credential;
    }

    public FirebaseUser getUser() {
        return user;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }

    public AuthCredential getCredential() {
        return credential;
    }
}
