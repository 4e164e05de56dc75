// Stand-in for Firebase Authentication's AdditionalUserInfo (not served by the registry): whether a sign-in created the account.
package com.google.firebase.auth;

public class AdditionalUserInfo {
    private final boolean isNewUser;

    AdditionalUserInfo(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public boolean isNewUser() {
        return isNewUser;
    }
}
