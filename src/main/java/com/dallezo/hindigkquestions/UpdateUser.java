/*
 * Runs the profile-editing screen. onCreate checks and binds the required views, sets up four
 * progress dialogs, and hands the save, password, sign-out, back, update, refer and reset controls
 * to listener objects that hold this activity. When a user is signed in, it shows the loading
 * dialog, fetches that user's Firestore document keyed by email, watches the gender group and
 * loads a rewarded interstitial ad. Otherwise it shows a RatingDialogState. ChooseImage starts a
 * square crop, and onActivityResult stores the cropped URI in imageUri and previews it.
 * validateReferCode counts attempts and looks up a referCodes document. The listeners read and
 * write the public fields shared here.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;
import H2.ProgressCancelListener;

import app.quiz.BackPressListener;
import app.quiz.ChangePasswordListener;
import app.quiz.GenderChangeListener;
import app.quiz.MultiStepSuccessListener;
import app.quiz.ReferCodeListener;
import app.quiz.ResetUserListener;
import app.quiz.RewardedInterstitialLoadCallback;
import app.quiz.ShowLoadingListener;
import app.quiz.SignOutClickListener;
import app.quiz.UpdateFailureListener;
import app.quiz.UpdateUserSaveListener;
import app.quiz.UpdateUserSuccessListener;

import app.ratedialog.RatingDialogState;

import O1.UpdateUserBinding;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

public class UpdateUser extends AppCompatActivity {
    // for [gender]

    public RadioGroup genderGroup;
    /**
     * Assigned in onCreate and used to test for a signed-in user before any Firestore or Storage
     * reference is built.
     */
    public FirebaseAuth auth;

    // for updating user profile
    public RadioButton maleButton;
    public RadioButton femaleButton;
    public EditText nameInput;
    public EditText mobileInput;
    public EditText currentPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public ImageView profileImageView;
    /**
     * Holds the URI of the last successful crop and is set only in onActivityResult. It stays null
     * until a crop succeeds.
     */
    public Uri imageUri;

    public StorageReference profileImageRef;
    /**
     * Points to users/<email of the signed-in user>. It is set only when a user is signed in, so
     * it stays null otherwise.
     */
    public DocumentReference userDocument;
    /**
     * Created when the activity object is constructed, so it is ready before onCreate and before
     * validateReferCode.
     */
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    public String userName;
    public String chosenAvatarUrl = null;
    public String gender;
    public String referredBy = null;
    public String userEmail;
    public String userDate;
    /**
     * The stored profile photo URL; the old photo is deleted from storage once a new one is saved.
     */
    public String savedPhotoUrl;
    /**
     * The "one_time_exception" extra (new Google accounts), read by GenderChangeListener.
     */
    public String oneTimeException;

    /**
     * Four dialogs, one per task. All except profileDialog are non-cancelable, and profileDialog
     * reports cancellation to a ProgressCancelListener.
     */
    public ProgressDialog updateDialog;
    public ProgressDialog passwordDialog;
    public ProgressDialog profileDialog;
    public ProgressDialog referDialog;

    /**
     * Not assigned in this class; loadAd passes this activity to the load callback.
     */
    public RewardedInterstitialAd rewardedAd;

    /**
     * validateReferCode adds one before each lookup, so the count includes lookups that later
     * fail.
     */
    public int referCheckCount= 0;  // 驗證邀請碼次數

    /**
     * A single final instance shared by onStart and onStop, so the object unregistered is the one
     * that was registered.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    public UpdateUserBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_update_user, null, false);
        // Before each lookup the ID is stored here, so a break to the throw reports the ID of the
        // view that was not found.
        int id;
        // bind the layout's views; a missing one ends in the NullPointerException below
        missingId: {
            id = R.id.profileApplyRefer;
            AppCompatButton referButton = ViewBindings.findChildViewById(root, id);
            if (referButton == null) break missingId;
            id = R.id.profileBack;
            ImageView backButton = ViewBindings.findChildViewById(root, id);
            if (backButton == null) break missingId;
            id = R.id.profileCard;
            // Views that are only checked and not stored, such as profileCard, still make a layout
            // without them fail immediately.
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileEditPhoto;
            ImageView editPhotoButton = ViewBindings.findChildViewById(root, id);
            if (editPhotoButton == null) break missingId;
            id = R.id.profileResetPhoto;
            ImageView resetButton = ViewBindings.findChildViewById(root, id);
            if (resetButton == null) break missingId;
            id = R.id.ImageView;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileDetails;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileEmail;
            TextView emailText = ViewBindings.findChildViewById(root, id);
            if (emailText == null) break missingId;
            id = R.id.textView_name;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileReferInputLayout;
            LinearLayout referInputLayout = ViewBindings.findChildViewById(root, id);
            if (referInputLayout == null) break missingId;
            id = R.id.textView_referCode;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.textView_inputCode;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileConfirmPassword;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profilePasswordLayout;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missingId;
            id = R.id.referBox;
            ConstraintLayout referralLayout = ViewBindings.findChildViewById(root, id);
            if (referralLayout == null) break missingId;
            id = R.id.textView_days;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileReferError;
            TextView referErrorView = ViewBindings.findChildViewById(root, id);
            if (referErrorView == null) break missingId;
            id = R.id.profileReferStatus;
            TextView referStatusView = ViewBindings.findChildViewById(root, id);
            if (referStatusView == null) break missingId;
            id = R.id.profileSave;
            AppCompatButton saveButton = ViewBindings.findChildViewById(root, id);
            if (saveButton == null) break missingId;
            id = R.id.profileChangePassword;
            AppCompatButton changePasswordButton = ViewBindings.findChildViewById(root, id);
            if (changePasswordButton == null) break missingId;
            id = R.id.profileScroll;
            NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
            if (scrollView == null) break missingId;
            id = R.id.profileSignOut;
            AppCompatButton signOutButton = ViewBindings.findChildViewById(root, id);
            if (signOutButton == null) break missingId;
            id = R.id.profileTitle;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileNameLabel;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileUpdateButton;
            TextView updateButton = ViewBindings.findChildViewById(root, id);
            if (updateButton == null) break missingId;
            id = R.id.profileMobileLabel;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profilePasswordLabel;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileToolbar;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.profileReferCode;
            EditText referCodeInput = ViewBindings.findChildViewById(root, id);
            if (referCodeInput == null) break missingId;
            id = R.id.female;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.rg;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.male;
            if (ViewBindings.findChildViewById(root, id) == null) break missingId;

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) root;
            // Only the views used through the binding are passed in; the form fields are looked up
            // again below with findViewById.
            binding = new UpdateUserBinding(layout, referButton, backButton, editPhotoButton,
                    resetButton, emailText, referInputLayout, progressBar, referralLayout,
                    referErrorView, referStatusView, saveButton, changePasswordButton, scrollView,
                    signOutButton, updateButton, referCodeInput);
            setContentView(layout);


            // Gender
            genderGroup = findViewById(R.id.rg);
            maleButton = findViewById(R.id.male);
            femaleButton = findViewById(R.id.female);

            // init progress dialogs
            updateDialog =new ProgressDialog(UpdateUser.this);
            updateDialog.setMessage("We're Updating your Profile...");
            updateDialog.setCancelable(false);
            passwordDialog =new ProgressDialog(UpdateUser.this);
            passwordDialog .setMessage("We're changing your Password...");
            passwordDialog.setCancelable(false);
            profileDialog = new ProgressDialog(UpdateUser.this);
            profileDialog.setMessage("Loading Profile...");
            // profileDialog is left cancelable, so the user can dismiss it, and the listener,
            // created with 2, is then notified.
            profileDialog.setOnCancelListener(new ProgressCancelListener(this, 2));
            referDialog = new ProgressDialog(UpdateUser.this);
            referDialog.setMessage("Validating refer code...");
            referDialog.setCancelable(false);

            profileImageView = findViewById(R.id.ImageView);
            nameInput = findViewById(R.id.textView_name);
            // Field names differ from their view IDs: mobileInput is textView_days,
            // currentPasswordInput is textView_referCode and newPasswordInput is
            // textView_inputCode.
            mobileInput = findViewById(R.id.textView_days);
            currentPasswordInput = findViewById(R.id.textView_referCode);
            newPasswordInput = findViewById(R.id.textView_inputCode);
            confirmPasswordInput = findViewById(R.id.profileConfirmPassword);


            auth = FirebaseAuth.getInstance();

            // 儲存使用者個人資料
            binding.saveButton.setOnClickListener(new UpdateUserSaveListener(this));

            // 修改使用者密碼
            binding.changePasswordButton.setOnClickListener(new ChangePasswordListener(this));

            binding.signOutButton.setOnClickListener(new SignOutClickListener(this));

            // 按鈕-> 回上一頁
            binding.backButton.setOnClickListener(new BackPressListener(this));

            // Shown before the signed-in check, so it appears in both branches; closing it is left
            // to the code reached from each branch.
            profileDialog.show();

            if (auth.getCurrentUser() != null) {

                // load the signed-in user's profile
                final FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                // The document ID is the account's email, so profile data lives at users/<email>.
                userDocument = firestore.collection("users").document(firebaseUser.getEmail());
                // The reference points to the "profile images" folder at the root of the default
                // Storage bucket.
                profileImageRef = FirebaseStorage.getInstance().getReference("profile images");


                // The fetch runs asynchronously: onCreate continues at once, and the result
                // arrives on the success or failure listener, each created with 0.
                userDocument.get().addOnSuccessListener(new UpdateUserSuccessListener(this,0))
                        .addOnFailureListener(new UpdateFailureListener(this, 0));

                // gender selection
                genderGroup.setOnCheckedChangeListener(new GenderChangeListener(this));

                // The ad is requested only for signed-in users and only after the profile fetch
                // has started.
                loadAd();


            }
            else {
                // With no signed-in user, no document or storage reference is built, and this
                // dialog state is shown instead.
                RatingDialogState ratingDialogState = new RatingDialogState(this);
                ratingDialogState.show();
            }

            // These three listeners are attached in both branches, after the signed-in check.
            binding.updateButton.setOnClickListener(new ShowLoadingListener(this));

            binding.applyReferButton.setOnClickListener(new ReferCodeListener(this));

            binding.defaultAvatarView.setOnClickListener(new ResetUserListener(this));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    public void ChooseImage(View view){


        // start picker to get image for cropping and then use the image in cropping activity
        // Square crop with a fixed 1:1 ratio, written as JPEG at quality 50 of 100. The crop
        // screen is started for CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which onActivityResult
        // matches to pick out the crop result.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                .setOutputCompressQuality(50)
                .start(this);

    }

    /**
     * The ad unit ID comes from the "admob" preferences under the key "iRrefer". If that key is
     * absent, the string "na" is passed as the unit ID.
     */
    public final void loadAd(){
        // 加载广告
        AdRequest adRequest = new AdRequest.Builder().build();
        SharedPreferences admob = getSharedPreferences("admob", Context.MODE_PRIVATE);
        String unitId = admob.getString("iRrefer", "na");

        // Loading is asynchronous; the result is delivered to RewardedInterstitialLoadCallback,
        // created with this activity and 2.
        RewardedInterstitialAd.load(this, unitId, adRequest, new RewardedInterstitialLoadCallback(this,2));


    }

    /**
     * code becomes a Firestore document ID, so it must be non-empty and contain no '/'; Firestore
     * throws otherwise.
     */
    public final void validateReferCode(String code) {

        // The counter and the dialog are updated before the asynchronous get, so both change even
        // if the lookup fails.
        referCheckCount++;
        referDialog.show();

        /////////////////
        // check if the input referral code is valid
        ////////////////
        firestore.collection("referCodes").document(code)
                .get().addOnSuccessListener(new MultiStepSuccessListener(4,this, code))
                .addOnFailureListener(new UpdateFailureListener(this,5));

    }



    //============= add image for photo by user ====================
    @Override
    public final void onActivityResult(int requestCode,  int resultCode, Intent data) {
        // Calling super first keeps any other request codes handled by the base activity.
        super.onActivityResult(requestCode, resultCode, data);
        // cropped profile picture result
        if ( resultCode != RESULT_CANCELED && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){

            // The crop result is read from the "CROP_IMAGE_EXTRA_RESULT" extra, and it is null
            // when no Intent came back.
            CropImage.ActivityResult result = data != null ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;

            if (resultCode == RESULT_OK){
                // Use cropImageUri
                imageUri = result.getUri();


                // Once a cropped picture is chosen, the reset button shows and the edit icon
                // hides.
                binding.defaultAvatarView.setVisibility(View.VISIBLE);
                binding.customPhotoView.setVisibility(View.GONE);
                // Clearing the drawable first removes the old picture while Glide loads the new
                // one.
                profileImageView.setImageDrawable(null);
                // The request uses the application context, so it is not tied to this activity's
                // lifecycle. The image is cropped to a circle, and headpic is shown if loading
                // fails.
                Glide.with(getApplicationContext()).load(imageUri)
                        .circleCrop()
                        .error(R.drawable.headpic)
                        .into(profileImageView);

            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
                // The error result code is the only failure case given a message; "" + makes a
                // null message appear as "null".
                Toast.makeText(this, "" + result.getError().getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen. MainActivity is then started, and
        // finishAffinity also finishes the activities below in the same task.
        super.onBackPressed();
        startActivity(new Intent(UpdateUser.this,MainActivity.class));
        finishAffinity();
    }

    @Override
    public final void onStart() {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registering in onStart and unregistering in onStop keeps the calls balanced, since
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

}
