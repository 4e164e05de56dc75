// Stand-in for Firebase Authentication's FirebaseUser (not served by the registry): one in-memory account.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

/**
 * One in-memory account; its checks lock the shared FirebaseAuth instance and finish at once.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private String password;
    boolean googleLinked;

    FirebaseUser(String uid, String email, String displayName, Uri photoUrl, String password) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        synchronized (FirebaseAuth.getInstance()) {
            Exception error;
            if (GoogleAuthProvider.PROVIDER_ID.equals(credential.getProvider())) {
                // Any Google credential passes once the account has been Google-linked; Firebase
                // instead checks that the token belongs to this user.
                error = googleLinked ? null : new FirebaseAuthException("ERROR_USER_MISMATCH", "The credential does not belong to this user.");
            } else {
                error = !email.equals(credential.email) ? new FirebaseAuthException("ERROR_USER_MISMATCH", "The credential does not belong to this user.")
                        : checkPassword(credential.password);
            }
            return FirebaseAuth.done(null, error);
        }
    }

    public Task<Void> updatePassword(String password) {
        synchronized (FirebaseAuth.getInstance()) {
            if (password == null || password.length() < 6) return FirebaseAuth.done(null, FirebaseAuth.weakPassword());
            this.password = password;
            return FirebaseAuth.done(null, null);
        }
    }

    FirebaseAuthException checkPassword(String given) {
        return password != null && password.equals(given) ? null
                : new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is wrong, or this account has no password.");
    }
}
