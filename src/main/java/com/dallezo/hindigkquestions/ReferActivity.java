/*
 * Shows the user's refer code and the buttons that fit its state. onCreate reads a cached code
 * from the default shared preferences. With no cached code, it sets referState to 2 and starts a
 * Firestore read whose result goes to ReferCodeSuccessListener or ReferFailureListener. With a
 * cached code, it shows that code at once. referState drives updateButtons and referCode drives
 * showReferCode, so each field must be set before its call. saveReferImage writes a bitmap into
 * the cache directory and returns a content Uri for it.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.ReferActionClickListener;
import app.quiz.ReferBackListener;
import app.quiz.ReferCodeClickListener;
import app.quiz.ReferCodeSuccessListener;
import app.quiz.ReferFailureListener;
import app.quiz.ReferShareListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import refer.ActivityReferBinding;

public class ReferActivity extends AppCompatActivity {

    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    public final FirebaseFirestore backupFirestore = FirebaseFirestore.getInstance();

    /**
     * "na" marks that no code is known; showReferCode leaves the text views unchanged while it
     * holds that value.
     */
    public String referCode = "na";

    public static final int DEFAULT_VALUE = 0;
    /**
     * 1 means a code is known and 2 means none exists yet. Any other value, including the starting
     * 0, is shown as a failed load.
     */
    public int referState = DEFAULT_VALUE;
    /**
     * Both dialogs are set to non-cancelable, so each has to be dismissed from code.
     */
    public ProgressDialog fetchDialog, generateDialog;

    public ActivityReferBinding binding;

    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //region Initialize Progress Dialogs
        fetchDialog = new ProgressDialog(this);
        fetchDialog.setMessage("We're fetching your code...");
        fetchDialog.setCancelable(false);
        generateDialog = new ProgressDialog(this);
        generateDialog.setMessage("We're generating your code...");
        generateDialog.setCancelable(false);
        //endregion

        //region Get Refer Code Check
        String cachedCode = PreferenceManager.getDefaultSharedPreferences(this).getString("myReferCode","na");
        if(cachedCode.equals("na")){
            referState = 2;
            fetchReferCode();
        } else {
            fetchDialog.dismiss();
            // A cached code is used without contacting Firestore, and state 1 makes updateButtons
            // show only the share button.
            referState = 1;
            referCode = cachedCode;
            showReferCode();
            updateButtons();
        }
        //endregion

        //region Listeners
        binding.backView.setOnClickListener(new ReferBackListener(this));

        binding.generateButton.setOnClickListener(new ReferCodeClickListener(this));

        binding.retryButton.setOnClickListener(new ReferActionClickListener(this));

        binding.shareButton.setOnClickListener(new ReferShareListener(this));

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to images/ in the cache directory, named after
     * the package plus "_Refer_Code.jpg", so each call overwrites the same file. The Uri comes
     * from FileProvider with the package name plus ".provider" as authority. On IOException a
     * toast shows the message and null is returned.
     */
    public static Uri saveReferImage(ReferActivity activity, Bitmap finalBitmap, Context context) {
        Uri contentUri = null;
        String root = context.getCacheDir().toString();
        File myDir = new File(root + "/images");
        try {
            myDir.mkdirs();
            String fname = activity.getPackageName();
            fname += "_Refer_Code.jpg";
            File file = new File(myDir, fname);
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            contentUri = androidx.core.content.FileProvider.getUriForFile(context, activity.getPackageName() + ".provider", file);
        } catch (IOException e) {
            Toast.makeText(context, e.getMessage(),  Toast.LENGTH_LONG).show();
        }
        return contentUri;
    }

    /*
        Fetch Refer Code
     */
    public final void fetchReferCode(){
        fetchDialog.show();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-in user is required here: their email is used as the document id in the "users"
        // collection.
        firestore.collection("users").document(user.getEmail())
                .get()
                .addOnSuccessListener(new ReferCodeSuccessListener(this, DEFAULT_VALUE))
                .addOnFailureListener(new ReferFailureListener(this, DEFAULT_VALUE));
    }

    /*
        Update Buttons Based on ReferState
     */
    public final void updateButtons()  {
        if (referState == 1) {
            binding.generateButton.setVisibility(View.GONE);
            binding.retryButton.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.VISIBLE);
        } else {
            if (referState == 2) {
                binding.statusText.setText("Not Available");
                binding.generateButton.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.GONE);
            } else {
                binding.statusText.setText("Loading Failed");
                binding.generateButton.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.VISIBLE);
            }
            // The share button is hidden in every state except 1.
            binding.shareButton.setVisibility(View.GONE);
        }
    }

    /*
        Set ReferCode on the status and code TextViews
     */
    public final void showReferCode() {
        if(!referCode.equals("na")) {
            binding.statusText.setText(referCode);
            binding.codeText.setText("Refer Code: " + referCode);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onStart() {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Paired with the unregister call in onStop, so the receiver is registered only while the
        // activity is started.
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

}
