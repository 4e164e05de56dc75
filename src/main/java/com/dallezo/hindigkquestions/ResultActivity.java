/*
 * Shows the result of a finished quiz from counts passed in the launching Intent: it works out
 * coins, percentage and skipped answers, and fills two parallel sets of views with the same
 * values. For a signed-in user, on the first creation only, it credits the coins to that user's
 * Firestore document. A single merged write adds them to a running total and to per-week and
 * per-month counters. Button handling is delegated to listener objects that receive this activity.
 * A connectivity receiver is live only between onStart and onStop.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.core.ResultBinding;
import app.quiz.FailureListener;
import app.quiz.NextLevelClickListener;
import app.quiz.ResultBackListener;
import app.quiz.ResultLoginListener;
import app.quiz.ResultRevealListener;
import app.quiz.ResultToMainListener;
import app.quiz.RetryQuizListener;
import app.quiz.SubCategoryClickListener;
import app.quiz.TaskSuccessHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class ResultActivity extends AppCompatActivity {

    public ResultBinding binding;
    /**
     * Starts at zero and is overwritten in onCreate with the coins for this result; the Firestore
     * credit is skipped while it stays zero.
     */
    public int earnedCoins = DEFAULT_VALUE;
    /**
     * Used both for the coins earned and for the maximum shown as "Out of". For example, 20
     * questions give a maximum of 200.
     */
    public final int coinsPerQuestion = 10;
    public FirebaseAuth auth;
    public String quizSubId,quizType;
    public Animation entryAnim,bounceAnim;
    /**
     * True when the finished level is below the number of levels. Level 3 of 5 gives true, while
     * the Intent defaults (1 of 1) give false.
     */
    public boolean hasNextLevel;
    public static final int DEFAULT_VALUE = 0 ;
    /**
     * Registered in onStart and unregistered in onStop, so this single instance must not be
     * registered twice.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ResultBinding.inflate(getLayoutInflater());
        //Bind root element
        setContentView(binding.getRoot());

        //Hide notification bar and full screen look
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        auth = FirebaseAuth.getInstance();

        entryAnim = AnimationUtils.loadAnimation(this,R.anim.slide_down);
        bounceAnim = AnimationUtils.loadAnimation(this,R.anim.bounce);

        //Getting running count
        int correct = getIntent().getIntExtra("correct", 0);
        int incorrect = getIntent().getIntExtra("incorrect", 0);
        int total = getIntent().getIntExtra("total", 0);

        //Getting String
        quizSubId = getIntent().getStringExtra("QuizSubId");
        String subCatType  = getIntent().getStringExtra("SubCatType");
        quizType = getIntent().getStringExtra("quizORcAffairs");
        String setName = getIntent().getStringExtra("setName");

        // Level defaults to 1 when the caller sends none, and it is passed on to the next-level
        // and retry listeners.
        int level = getIntent().getIntExtra("level",1);


        int allLevels = getIntent().getIntExtra("allLevels",1);
        if (level < allLevels){
            hasNextLevel = true;
        } else hasNextLevel = false;


        //Calculations
        int coins = correct * coinsPerQuestion;
        // Integer division rounds down, so 7 correct out of 9 gives 700/9 = 77 percent.
        int percentage = (correct * 100)/total;
        // Answers that were neither correct nor incorrect count as skipped. With 20 total, 12
        // correct and 5 incorrect, that leaves 3 skipped.
        int skipped = total - (correct + incorrect);

        earnedCoins = coins;
        //Display count
        binding.skippedText.setText(String.valueOf(skipped));
        binding.correctText.setText(String.valueOf(correct));
        binding.incorrectText.setText(String.valueOf(incorrect));
        binding.correctTotalText.setText("Total: "+total);
        binding.incorrectTotalText.setText("Total: "+total);
        binding.skippedTotalText.setText("Total: "+total);
        binding.coinsText.setText(String.valueOf(coins));
        binding.percentageText.setText(percentage + "%");
        binding.outOfText.setText("Out of: "+total*coinsPerQuestion);
        binding.coinsAddedText.setText("Hurray! "+coins+" coins added in your account");
        binding.quizNameText.setText("Quiz name: "+setName);
        binding.quizNameTextAlt.setText("Quiz name: "+setName);

        //display message
        if (percentage >= 75){
            binding.messageText.setText("Congratulations! you are Champ");
            binding.messageText.setTextColor(Color.parseColor("#00B107"));
        }
        if (percentage<75) {
            binding.messageText.setText("WoW, you are doing Great!");
            binding.messageText.setTextColor(Color.parseColor("#E8AB00"));
        }
        if (percentage<50){
            binding.messageText.setText("You are doing good!");
            binding.messageText.setTextColor(Color.parseColor("#FF0024B3"));
        }
        if (percentage<33){
            binding.messageText.setText("You should Try once more!");
            binding.messageText.setTextColor(Color.parseColor("#D50F00"));
        }

        // The Alt views get exactly the same numbers and message as the main set, so any change to
        // the figures above must be made in both places.
        binding.skippedTextAlt.setText(String.valueOf(skipped));
        binding.correctTextAlt.setText(String.valueOf(correct));
        binding.incorrectTextAlt.setText(String.valueOf(incorrect));
        binding.correctTotalTextAlt.setText("Total: "+total);
        binding.incorrectTotalTextAlt.setText("Total: "+total);
        binding.skippedTotalTextAlt.setText("Total: "+total);
        binding.coinsTextAlt.setText(String.valueOf(coins));
        binding.percentageTextAlt.setText(percentage + "%");
        binding.outOfTextAlt.setText("Out of: "+total*coinsPerQuestion);

        //display message
        if (percentage >= 75){
            binding.messageTextAlt.setText("Congratulations! you are Champ");
            binding.messageTextAlt.setTextColor(Color.parseColor("#00B107"));
        }
        if (percentage<75) {
            binding.messageTextAlt.setText("WoW, you are doing Great!");
            binding.messageTextAlt.setTextColor(Color.parseColor("#E8AB00"));
        }
        if (percentage<50){
            binding.messageTextAlt.setText("You are doing good!");
            binding.messageTextAlt.setTextColor(Color.parseColor("#FF0024B3"));
        }
        if (percentage<33){
            binding.messageTextAlt.setText("You should Try once more!");
            binding.messageTextAlt.setTextColor(Color.parseColor("#D50F00"));
        }

        //Set Animations
        binding.resultImage.startAnimation(entryAnim);

        // The same Animation object is started on both cards, so they bounce together.
        binding.bounceCard.startAnimation(bounceAnim);
        binding.bounceCardAlt.startAnimation(bounceAnim);

        // When no next level exists, the same button is relabelled to go back and gets a different
        // listener.
        if (hasNextLevel){
            binding.nextLevelText.setText("Next Level");

            binding.nextLevelButton.setOnClickListener(new NextLevelClickListener(this,subCatType,level,setName));
        }else {
            binding.nextLevelText.setText("Go Back");
            binding.nextLevelButton.setOnClickListener(new SubCategoryClickListener(this));
        }

        //Refresh Button Action Listener
        binding.retryButton.setOnClickListener(new RetryQuizListener(this,subCatType,level,setName));
        binding.homeButton.setOnClickListener(new ResultToMainListener(this));
        binding.backButton.setOnClickListener(new ResultBackListener(this));
        binding.loginText.setOnClickListener(new ResultLoginListener(this));

        //Login prompt for signed-out users; signed-in users get the coins credited
        if (auth.getCurrentUser() == null) {
            // Signed-out users see the login prompt instead of the "coins added" line, and no
            // write is made for them.
            binding.loginPromptLayout.setVisibility(View.VISIBLE);
            binding.coinsAddedText.setVisibility(View.GONE);
        } else {
            binding.loginPromptLayout.setVisibility(View.GONE);
            // A recreated screen (a rotation) was credited when it was first made.
            if(earnedCoins != DEFAULT_VALUE && savedInstanceState == null) {
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                Calendar calendar = Calendar.getInstance();
                // Week numbering depends on the first day of the week and the time zone, so both
                // are set before any field is read.
                calendar.setFirstDayOfWeek(Calendar.SUNDAY);

                TimeZone timeZone = TimeZone.getTimeZone("Asia/Calcutta"); // Set to IST time zone
                calendar.setTimeZone(timeZone);

                int year = calendar.get(Calendar.YEAR);
                int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

                // Create the field name using year and week of year
                String weeklyFieldName = "year_" + calendar.getWeekYear() + "_week_" + String.format("%02d", weekOfYear);

                // Prepare the data to be updated
                Map<String, Object> weeklyCoinsMap = new HashMap<>();
                // FieldValue.increment adds on the server and starts from zero when the field does
                // not yet exist, so the first credit of a week creates the key.
                weeklyCoinsMap.put(weeklyFieldName, FieldValue.increment(earnedCoins));

                // Add the current year and month for monthly reward
                int monthOfYear = calendar.get(Calendar.MONTH) + 1; // Calendar.MONTH is zero-based, so add 1

                // Create the field name using year and month
                String monthlyFieldName = "year_" + year + "_month_" + String.format("%02d", monthOfYear);
                // Prepare the data to be updated in Firestore
                Map<String, Object> monthlyCoinsMap = new HashMap<>();
                monthlyCoinsMap.put(monthlyFieldName, FieldValue.increment(earnedCoins));

                // Prepare the data to be updated
                Map<String, Object> updates = new HashMap<>();
                updates.put("coins", FieldValue.increment(earnedCoins));
                updates.put("rewardWeekly", weeklyCoinsMap);
                updates.put("rewardMonthly", monthlyCoinsMap);

                String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
                // The document is keyed by the signed-in user's email. Because of merge, the
                // nested weekly and monthly maps keep their other keys and only the current
                // period's counter changes.
                db.collection("users").document(email)
                        .set(updates, SetOptions.merge())
                        .addOnSuccessListener(new TaskSuccessHandler(this,6))
                        .addOnFailureListener(new FailureListener(this,5));
            }
        }

        binding.revealButton.setOnClickListener(new ResultRevealListener(this));

        //Set Profile Pic
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With nothing stored, the default points to a drawable inside the app's own package. An
        // empty stored value skips loading and leaves the view as laid out.
        String myAvatar  = prefs.getString("profilePic", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m");
        if (!myAvatar.equalsIgnoreCase("")){
            Glide.with(getApplicationContext()).load(myAvatar).placeholder(R.drawable.banner_placeholder).into(binding.profileImage);
        }

        //Bannerads
        SharedPreferences admobPrefs = getSharedPreferences("admob", MODE_PRIVATE);
        // The ad unit id comes from the "admob" preferences, with "na" used when no value has been
        // stored.
        String bannerId = admobPrefs.getString("bRes","na");

        BaseAdView mCoinsBanner = new AdView(this);
        mCoinsBanner.setAdUnitId(bannerId);
        binding.adContainer.addView(mCoinsBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad size and unit id must both be set before loadAd is called.
        mCoinsBanner.setAdSize(AdSize.BANNER);
        mCoinsBanner.loadAd(adRequest);

    }

    /**
     * Writes the bitmap as a full-quality JPEG under the cache's "images" folder and returns a
     * content URI for it. Returns null after showing the error in a toast if writing fails.
     */
    public final Uri saveBitmapToCache(Bitmap bitmap, Context context) {
        File cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();

        // The name is fixed, so each call overwrites the previous score card instead of adding
        // files to the cache.
        File file = new File(cacheDir, getPackageName()+"_Score_Card" + ".jpg");
        Uri uri;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The authority is the package name plus ".provider" and has to match a FileProvider
            // declared for the app that covers this cache path.
            uri = FileProvider.getUriForFile(context,
                    getPackageName()+".provider", file);
        } catch (IOException e) {
            uri = null;
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return uri;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back navigation goes to the subcategory screen instead of simply returning. The id is
        // sent as "subId" when the quiz type is "quiz" and as "monthId" for any other type.
        Intent resultIntent = new Intent(this, QuizSubCategoryActivity.class);
        if(quizType.equals("quiz")){
            resultIntent.putExtra("subId",quizSubId.trim());
        }else {
            resultIntent.putExtra("monthId",quizSubId.trim());
        }
        startActivity(resultIntent);
        // The activity is finished so the result screen does not stay in the back stack.
        finish();
    }

    @Override
    public final void onStart() {
        // The receiver listens for the connectivity-change broadcast only while the activity is
        // started.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver,intentFilter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        // This must pair with the registration in onStart, because unregistering a receiver that
        // is not registered throws.
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }


}
