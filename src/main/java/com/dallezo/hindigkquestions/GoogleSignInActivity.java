/*
 * Runs Google sign-in. On a fresh start it opens the Google account picker at once, and the button
 * reopens it. The picker result comes back to onActivityResult, which shows a progress dialog and
 * trades the account's ID token for a Firebase Auth credential. Success and failure go to
 * SignInSuccessListener and SignInFailureListener, both kind 0, and a failed picker result goes
 * straight to the failure listener. A connectivity receiver is registered from onStart to onStop,
 * so losing the network shows a dialog while the screen is visible.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.SignInFailureListener;
import app.quiz.SignInSuccessListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Google sign-in: the Google account picker gives an ID token, which signs in to Firebase Auth.
 * SignInSuccessListener then sends a new user to UpdateUser and a known one to MainActivity.
 */
public class GoogleSignInActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * startActivityForResult sends this request code and onActivityResult checks it, so results
     * for any other request code are ignored.
     */
    public static final int RC_SIGN_IN = 9001;

    /**
     * It cannot be cancelled, so the user cannot dismiss it while the Firebase sign-in is running.
     */
    public ProgressDialog progressDialog;
    public FirebaseFirestore firestore;
    public String userName;
    public String userEmail;
    public GoogleSignInClient googleSignInClient;

    /**
     * One instance lives as long as the activity, so the object unregistered in onStop is the same
     * one registered in onStart. unregisterReceiver throws for a receiver that is not registered.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_sign_in);

        firestore = FirebaseFirestore.getInstance();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Signing you in...");
        progressDialog.setCancelable(false);

        // requestIdToken with the web client id makes the signed-in account carry the ID token
        // that the Firebase credential needs. requestEmail adds the account's e-mail.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, options);

        findViewById(R.id.googleSignInButton).setOnClickListener(this);
        // After a recreation savedInstanceState is non-null, so the picker is not opened a second
        // time. Passing null is fine because onClick does not read its view.
        if (savedInstanceState == null) {
            onClick(null);
        }
    }

    /**
     * Opens the Google account picker.
     */
    @Override
    public void onClick(View view) {
        startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is left to the superclass call above.
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        // The dialog is shown before the outcome is known, on both the success and the failure
        // path.
        progressDialog.show();
        // getSignedInAccountFromIntent returns a task that has already finished, so isSuccessful
        // can be read at once without a listener.
        Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (accountTask.isSuccessful()) {
            // The null second argument is the access token, which this credential does not need;
            // the ID token alone identifies the Google account.
            FirebaseAuth.getInstance()
                    .signInWithCredential(GoogleAuthProvider.getCredential(accountTask.getResult().getIdToken(), null))
                    .addOnSuccessListener(new SignInSuccessListener(this, 0))
                    .addOnFailureListener(new SignInFailureListener(this, 0));
        } else {
            // The picker failed or was cancelled. The same failure handling runs as for a failed
            // Firebase sign-in, with the task's exception.
            new SignInFailureListener(this, 0).onFailure(accountTask.getException());
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // LoginActivity finished itself on the way here, so Back opens it again.
        startActivity(new Intent(GoogleSignInActivity.this, LoginActivity.class));
        // finishAffinity finishes this activity and the ones below it in the task, leaving the
        // newly started LoginActivity on its own.
        finishAffinity();
    }

    @Override
    public final void onStart() {
        // This registration is paired with onStop, so the no-internet dialog can only appear while
        // this screen is started.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }
}
