// Stand-in for FirebaseUI Auth's AuthUI: firebase-ui-auth is served, but it needs firebase-auth, which is not; sign-out through the Firebase Auth stand-in.
package com.firebase.ui.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

public class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public Task<Void> signOut(Context context) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The real call also ends the Google and Smart Lock sessions; no such session exists here.
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseAuth.getInstance().signOut();
            source.setResult(null);
        });
        return source.getTask();
    }
}
