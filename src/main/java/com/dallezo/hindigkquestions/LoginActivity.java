/*
 * E-mail log-in screen. onCreate builds a Binding over the inflated layout, gets the Firebase Auth
 * instance and makes two progress dialogs that cannot be cancelled. It then hands this activity to
 * one listener per control: submit, password reset, sign-up, Google sign-in and back. Pressing
 * Back starts MainActivity and clears the task. The connectivity receiver is registered only while
 * the screen is started.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.LoginBackListener;
import app.quiz.LoginSubmitListener;
import app.quiz.LoginToGoogleSignInListener;
import app.quiz.LoginToSignupListener;
import app.quiz.PasswordResetListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.auth.FirebaseAuth;

/**
 * E-mail log-in screen: log in, reset the password, or go on to sign-up or Google sign-in.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Views of the log-in layout.
     */
    public static final class Binding {
        public final ConstraintLayout root;
        public final ImageView backButton;
        public final EditText emailInput;
        public final EditText passwordInput;
        public final TextView forgotPasswordLink;
        public final AppCompatButton loginButton;
        public final AppCompatButton googleButton;
        public final TextView signupLink;

        /**
         * Each view is looked up once under root. An id missing from activity_login leaves its
         * field null, which fails when a listener is attached in onCreate.
         */
        Binding(ConstraintLayout root) {
            this.root = root;
            backButton = root.findViewById(R.id.loginBack);
            emailInput = root.findViewById(R.id.loginEmail);
            passwordInput = root.findViewById(R.id.loginPassword);
            forgotPasswordLink = root.findViewById(R.id.loginForgotPassword);
            loginButton = root.findViewById(R.id.loginSubmit);
            googleButton = root.findViewById(R.id.loginGoogle);
            signupLink = root.findViewById(R.id.loginSignup);
        }
    }

    public FirebaseAuth firebaseAuth;
    /**
     * The two dialogs are separate so that logging in and sending the reset e-mail each show their
     * own message.
     */
    public ProgressDialog progressDialog, resetProgressDialog;
    public Binding binding;

    /**
     * This same instance is registered in onStart and unregistered in onStop; unregisterReceiver
     * throws for an instance that was never registered.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and attached by setContentView just below.
        binding = new Binding((ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_login, null, false));
        setContentView(binding.root);

        firebaseAuth = FirebaseAuth.getInstance();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging you in...");
        progressDialog.setCancelable(false);
        resetProgressDialog = new ProgressDialog(this);
        resetProgressDialog.setMessage("Sending password reset email...");
        resetProgressDialog.setCancelable(false);

        // Each listener is given the activity, not single views, so it can reach any public field
        // set above.
        binding.loginButton.setOnClickListener(new LoginSubmitListener(this));
        binding.forgotPasswordLink.setOnClickListener(new PasswordResetListener(this));
        binding.signupLink.setOnClickListener(new LoginToSignupListener(this));
        binding.googleButton.setOnClickListener(new LoginToGoogleSignInListener(this));
        binding.backButton.setOnClickListener(new LoginBackListener(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // As on the other account screens, Back leads home and clears the task below.
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        // finishAffinity finishes this activity and the ones below it in the task, leaving only
        // the new MainActivity.
        finishAffinity();
    }

    @Override
    public final void onStart() {
        // This registration is paired with onStop, so the no-internet dialog only appears while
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
