/*
 * Builds the sign-up screen and connects it to Firebase. onCreate inflates the layout and checks
 * that every required view exists, throwing if one does not. It then records the creation time as
 * text, takes the Firebase Auth and Firestore instances, and prepares a non-cancelable progress
 * dialog. Finally it hands the submit button, login link and terms link to listener objects that
 * receive this activity. A connectivity receiver stays registered from onStart until onStop, and
 * pressing back returns to LoginActivity with the task cleared.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.SignupLinkListener;
import app.quiz.SignupSubmitListener;
import app.quiz.SignupToLoginListener;

import O1.SignupBinding;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;

public class SignupActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    /**
     * Both fields are assigned FirebaseFirestore.getInstance() in onCreate, so they hold the same
     * default Firestore instance.
     */
    public FirebaseFirestore DB,users;
    public ProgressDialog signupDialog;

    /**
     * Set once in onCreate from the moment the screen was built, not from when the form is
     * submitted.
     */
    public String date; // for [date]

    // for [gender]
    public RadioButton selectedRadioButton;
    public RadioGroup genderGroup;

    /**
     * One final instance is shared by onStart and onStop, so unregisterReceiver always gets the
     * exact object that was registered.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);
    public SignupBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_signup, null, false);
        // Each lookup first stores its ID here, so when a break jumps to the throw, id still names
        // the view that was not found.
        int id;
        // bind the layout's views; a missing one ends in the NullPointerException below
        missingId: {
            id = R.id.signupMale;
            // IDs that are checked but never kept, such as signupMale, still make a layout without
            // them fail at once instead of later.
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.signupFemale;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.signupCard;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.signupSubmit;
            AppCompatButton submitButton = ViewBindings.findChildViewById(root, id);
            if (submitButton == null) break missingId;
            id = R.id.signupEmail;
            EditText emailInput = ViewBindings.findChildViewById(root, id);
            if (emailInput == null) break missingId;
            id = R.id.radio_group;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.signupLoginLink;
            TextView loginLink = ViewBindings.findChildViewById(root, id);
            if (loginLink == null) break missingId;
            id = R.id.signupName;
            EditText nameInput = ViewBindings.findChildViewById(root, id);
            if (nameInput == null) break missingId;
            id = R.id.signupPassword;
            EditText passwordInput = ViewBindings.findChildViewById(root, id);
            if (passwordInput == null) break missingId;
            id = R.id.signupConfirmPassword;
            EditText confirmPasswordInput = ViewBindings.findChildViewById(root, id);
            if (confirmPasswordInput == null) break missingId;
            id = R.id.signupTermsLink;
            TextView termsLink = ViewBindings.findChildViewById(root, id);
            if (termsLink == null) break missingId;
            id = R.id.referBox;
            EditText referInput = ViewBindings.findChildViewById(root, id);
            if (referInput == null) break missingId;
            id = R.id.signupTitle;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.signupSubtitle;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.signupGenderLabel;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.signupReferLabel;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.signupDivider;
            View bottomView = ViewBindings.findChildViewById(root, id);
            if (bottomView == null) break missingId;

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) root;
            // The binding keeps only the views this class or its listeners use; views that were
            // only checked are not stored.
            binding = new SignupBinding(layout, submitButton, emailInput, loginLink, nameInput,
                    passwordInput, confirmPasswordInput, termsLink, referInput, bottomView);
            setContentView(layout);

            Date now = new Date();

            // Converting the Date to a Firebase Timestamp and back keeps the same instant, and
            // toString gives Date's default text in the form "EEE MMM dd HH:mm:ss zzz yyyy".
            date=new Timestamp(now).toDate().toString();

            // Gender
            genderGroup = findViewById(R.id.radio_group);

            // binding firebase cloudFirestore and initializing progress dialog
            auth = FirebaseAuth.getInstance();
            DB = FirebaseFirestore.getInstance();
            users=FirebaseFirestore.getInstance();
            // Because the dialog is not cancelable, back presses and outside taps cannot dismiss
            // it while it is showing.
            signupDialog=new ProgressDialog(this);
            signupDialog.setMessage("We're creating your account...");
            signupDialog.setCancelable(false);

            // ------ Button Sign Up ------
            binding.submitButton.setOnClickListener(new SignupSubmitListener(this));
            binding.loginLink.setOnClickListener(new SignupToLoginListener(this));
            binding.termsLink.setOnClickListener(new SignupLinkListener(this));
            // Returning here skips the throw, so the exception is reached only through a break.
            return;
        }
        // Example: if signupEmail is absent, id still holds R.id.signupEmail and the message ends
        // with that resource's name in the form package:id/signupEmail.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished this screen. LoginActivity is then started, and
        // finishAffinity also finishes the activities below it in the task.
        startActivity(new Intent(SignupActivity.this,LoginActivity.class));
        finishAffinity();
    }
    @Override
    public final void onStart() {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registering in onStart pairs with unregistering in onStop, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }
}
