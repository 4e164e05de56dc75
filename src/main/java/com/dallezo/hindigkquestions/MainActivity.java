/*
 * Runs the app's main screen. onCreate inflates activity_main and checks each required view by id,
 * then stores them in a MultiPurposeHolder. Only after that does it set up ads, the first
 * fragment, the bottom bar, the update check, push messaging, the first-run intro, the periodic
 * upgrade dialog and the pulsing menu button. The binding field is what the other methods read, so
 * onBackPressed and the fragment switches depend on onCreate having completed. Settings live in
 * the "admob", "night" and default preference files.
 */
package com.dallezo.hindigkquestions;

import app.core.MultiPurposeHolder;

import app.quiz.AdConfigFetcher;
import app.quiz.AdsInitCallback;
import app.quiz.BottomBarSelectionListener;
import app.quiz.ContestFragment;
import app.quiz.DialogCancelClickListener;
import app.quiz.FailureListener;
import app.quiz.FeedbackFragment;
import app.quiz.HideTextViewsClickListener;
import app.quiz.HomeFragment;
import app.quiz.MainActivityMenuClickListener;
import app.quiz.MainActivityResultListener;
import app.quiz.NightModeCheckedListener;
import app.quiz.OpenStorePageClickListener;
import app.quiz.ScoreboardFragment;

import app.ratedialog.ExitAppListener;
import app.ratedialog.RatingDialogState;
import app.ratedialog.ShowRateDialogListener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;


import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * Hosts one fragment at a time in frame_layout, switched by the intent extra, the bottom bar and
 * back presses, and owns the dialogs shown over it.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The default fragment number and bar index 0 (HomeFragment), and the kind of the update-info
     * listener.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * onActivityResult only reacts to results that carry this request code; results for any other
     * code go straight to super.
     */
    private static final int MY_REQUEST_CODE = 108;
    /**
     * Null until onCreate finds all required views. The code here casts its context field to
     * SmoothBottomBar, items to Toolbar, and separator and executor to TextView, so those casts
     * must match what the holder stores.
     */
    public MultiPurposeHolder binding;
    /**
     * Replaced by a new manager on every checkForUpdate call, including the retry from
     * onActivityResult.
     */
    public AppUpdateManager appUpdateManager;
    public final Handler handler = new Handler();
    /**
     * Built with this activity as its context. onBackPressed stores each new rating dialog here so
     * the rate and exit listeners can reach the dialog and the activity.
     */
    public final RatingDialogState ratingDialogState = new RatingDialogState(this);
    /**
     * Reassigned by saveAdValue and getAdValue to the "admob" file and by onCreate to the default
     * preferences, so it holds whichever was opened last. Callers should not assume which file it
     * points at.
     */
    public SharedPreferences prefs = null;

    /**
     * Static, so a caller holding only the activity can store a value. apply() updates the
     * in-memory preferences at once and writes to disk later, so a following getAdValue in the
     * same process sees the new value.
     */
    public static void saveAdValue(MainActivity activity, String key, String value) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("admob", Context.MODE_PRIVATE);
        activity.prefs = sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // Requests the app update info through Play Core
    public final void checkForUpdate() {
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        this.appUpdateManager = updateManager;
        // Without the Play Store the task fails with InstallException(-9) and the failure toast
        // shows.
        Task appUpdateInfo = updateManager.getAppUpdateInfo();
        // Listeners added to an already failed task still fire, so an early failure reaches the
        // failure handler too.
        appUpdateInfo.addOnSuccessListener(new MainActivityResultListener(this, INITIAL_STATE)).addOnFailureListener(new FailureListener(this, 1));
    }

    /**
     * Reads the same "admob" file that saveAdValue writes. A key that was never saved returns
     * "loading" rather than null, so callers always get a non-null string.
     */
    public final String getAdValue(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences("admob", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        return sharedPreferences.getString(key, "loading");
    }

    /**
     * Builds a new dialog on each call. onCreate calls it only when the launch counter is a
     * multiple of ten.
     */
    public final void showUpgradeMessage() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.upgrade_msg);
        // A transparent background; the dialog is centred, full width and as tall as its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Both buttons are looked up on the dialog, not the activity, because they live in the
        // upgrade_msg layout set as the dialog's content.
        TextView updateButton = dialog.findViewById(R.id.continue_update_version);
        TextView notNowButton = dialog.findViewById(R.id.not_now);
        updateButton.setOnClickListener(new OpenStorePageClickListener(this));
        // The dialog itself is passed to the listener so the not-now button can act on this
        // particular dialog.
        notNowButton.setOnClickListener(new DialogCancelClickListener(dialog));
    }

    /**
     * From Contest, Scoreboard or FeedbackFragment, back returns to HomeFragment and selects bar
     * index 0. From anywhere else it shows the rating dialog instead. super is never called, so
     * the default back behaviour never runs here.
     */
    @Override
    public final void onBackPressed() {
        // Assigned only in the three fragment branches. The rating-dialog branch returns early, so
        // the commit below never sees it unassigned.
        FragmentTransaction transaction;
        // With no fragment in frame_layout this is null, no instanceof test matches, and back
        // shows the rating dialog.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment instanceof ContestFragment) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.frame_layout, new HomeFragment(), null);
        } else {
            if (!(fragment instanceof ScoreboardFragment)) {
                if (fragment instanceof FeedbackFragment) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.frame_layout, new HomeFragment(), null);
                } else {
                    // Every back press on the home screen makes a fresh dialog and overwrites the
                    // one held in ratingDialogState.
                    Dialog dialog = new Dialog((Context) ratingDialogState.context);
                    ratingDialogState.dialog = dialog;
                    dialog.setContentView(R.layout.rating_dialog);
                    ((Dialog) ratingDialogState.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ((Dialog) ratingDialogState.dialog).getWindow().setGravity(Gravity.CENTER);
                    ((Dialog) ratingDialogState.dialog).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((Dialog) ratingDialogState.dialog).setCancelable(true);
                    ((Dialog) ratingDialogState.dialog).show();
                    TextView exitButton = ((Dialog) ratingDialogState.dialog).findViewById(R.id.exit_dialog);
                    ((Dialog) ratingDialogState.dialog).findViewById(R.id.rate_now).setOnClickListener(new ShowRateDialogListener(ratingDialogState));
                    exitButton.setOnClickListener(new ExitAppListener(ratingDialogState));
                    return;
                }
            } else {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.frame_layout, new HomeFragment(), null);
            }
        }
        // commit() is asynchronous, but the bar index is set right away, so the bar shows index 0
        // before HomeFragment is attached.
        transaction.commit();
        ((SmoothBottomBar) this.binding.context).setItemActiveIndex(INITIAL_STATE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root becomes the content view as is and its own layout
        // params are not used.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each successful lookup moves missingId on to the next id before that view is searched,
        // so it always names the view that failed.
        int missingId = R.id.bottomBar;
        SmoothBottomBar bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottomBar);
        if (bottomBar != null) {
            missingId = R.id.execute_btn;
            TextView hideButton = ViewBindings.findChildViewById(rootView, R.id.execute_btn);
            if (hideButton != null) {
                missingId = R.id.frame_layout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
                if (frameLayout != null) {
                    missingId = R.id.items_btn;
                    TextView menuButton = ViewBindings.findChildViewById(rootView, R.id.items_btn);
                    if (menuButton != null) {
                        missingId = R.id.items_toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.items_toolbar);
                        if (toolbar != null) {
                            missingId = R.id.member_mode;
                            TextView memberModeText = ViewBindings.findChildViewById(rootView, R.id.member_mode);
                            if (memberModeText != null) {
                                // The holder is created only after every lookup succeeded, so the
                                // binding is never left partly filled.
                                this.binding = new MultiPurposeHolder((ConstraintLayout) rootView, bottomBar, hideButton, frameLayout, menuButton, toolbar);
                                setContentView(rootView);
                                new AdConfigFetcher(this).start();
                                String adValue = getAdValue("AppId");
                                try {
                                    // GET_META_DATA is needed for metaData to be filled. The
                                    // stored AppId goes into it before the ads SDK starts below,
                                    // and reads "loading" if nothing has been saved yet.
                                    getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.putString("com.google.android.gms.ads.APPLICATION_ID", adValue);
                                } catch (PackageManager.NameNotFoundException e) {
                                    // On failure only a toast is shown, and setup goes on to
                                    // initialise the ads SDK anyway.
                                    Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                }
                                // Mobile Ads SDK initialization
                                AdsInitCallback initCallback = new AdsInitCallback();
                                // The callback is passed so initialisation completion is reported
                                // to AdsInitCallback. The call returns at once and does not wait
                                // for it.
                                MobileAds.initialize(this, initCallback);
                                // Installs the toolbar as the support action bar
                                setSupportActionBar((Toolbar) this.binding.items);
                                // Values 1, 2 and 3 open Contest, Scoreboard and FeedbackFragment and
                                // select the matching bottom bar index. A missing or other value
                                // opens HomeFragment and leaves the index unchanged.
                                if (getIntent().getIntExtra("fragmentNumber", INITIAL_STATE) == 1) {
                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                    transaction.replace(R.id.frame_layout, new ContestFragment(), null);
                                    transaction.commit();
                                    ((SmoothBottomBar) this.binding.context).setItemActiveIndex(1);
                                } else if (getIntent().getIntExtra("fragmentNumber", INITIAL_STATE) == 2) {
                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                    transaction.replace(R.id.frame_layout, new ScoreboardFragment(), null);
                                    transaction.commit();
                                    ((SmoothBottomBar) this.binding.context).setItemActiveIndex(2);
                                } else if (getIntent().getIntExtra("fragmentNumber", INITIAL_STATE) == 3) {
                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                    transaction.replace(R.id.frame_layout, new FeedbackFragment(), null);
                                    transaction.commit();
                                    ((SmoothBottomBar) this.binding.context).setItemActiveIndex(3);
                                } else {
                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                    transaction.replace(R.id.frame_layout, new HomeFragment(), null);
                                    transaction.commit();
                                }
                                ((SmoothBottomBar) this.binding.context).setOnItemSelectedListener(new BottomBarSelectionListener(this, 2));
                                // Runs on every onCreate, so each time the activity is created the
                                // update info is requested again.
                                checkForUpdate();
                                // Signed-in Firebase users go through OneSignal.M(). Anyone else
                                // is subscribed to the Firebase Messaging topic "guest".
                                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                    OneSignal.M();
                                } else {
                                    FirebaseMessaging.getInstance().subscribeToTopic("guest");
                                }
                                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                                this.prefs = defaultSharedPreferences;
                                // finish() does not stop this method. The flag is written and the
                                // rest of onCreate still runs, including the upgrade counter and
                                // OneSignal setup, before the activity closes.
                                if (!defaultSharedPreferences.getBoolean("welcomeScreenShown", false)) {
                                    startActivity(new Intent(this, IntroActivity.class));
                                    finish();
                                    SharedPreferences.Editor editor = this.prefs.edit();
                                    editor.putBoolean("welcomeScreenShown", true);
                                    editor.apply();
                                }
                                SharedPreferences upgradePrefs = PreferenceManager.getDefaultSharedPreferences(this);
                                // The counter starts at 1 when unset and is raised by one on every
                                // onCreate. The first launch reads 1 and stores 2; the tenth reads
                                // 10, shows the dialog and stores 11; the next showing is at 20.
                                int launchCount = upgradePrefs.getInt("upgradeMsg", 1);
                                if (launchCount % 10 == 0) {
                                    showUpgradeMessage();
                                }
                                SharedPreferences.Editor editor = upgradePrefs.edit();
                                editor.putInt("upgradeMsg", launchCount + 1);
                                editor.apply();
                                // The first level applies to logcat output and the second to
                                // on-screen alerts, so logging is verbose while no visual log
                                // alerts appear.
                                OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                                OneSignal.initWithContext(this);
                                OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
                                // Passes false and no response handler, so nothing here learns
                                // whether permission was granted.
                                OneSignal.promptForPushNotifications(false, null);
                                ((TextView) this.binding.separator).setOnClickListener(new MainActivityMenuClickListener(this));
                                ((TextView) this.binding.executor).setOnClickListener(new HideTextViewsClickListener(this));
                                // Scales the button to 0.9 and back forever. Each direction takes
                                // 1500 ms, so one full pulse takes 3000 ms.
                                PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f);
                                PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f);
                                ObjectAnimator pulseAnimator = ObjectAnimator.ofPropertyValuesHolder((TextView) this.binding.separator, scaleX, scaleY);
                                // INFINITE with REVERSE makes it grow back to 1.0 after shrinking
                                // instead of jumping. It runs until the view or animator is
                                // released, since nothing here cancels it.
                                pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
                                pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                pulseAnimator.setDuration(1500L);
                                pulseAnimator.start();
                                // Returning here is the only way past the throw below, so any
                                // missing view ends onCreate with an exception.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // The switch sits inside the action view of the sw_btn menu item, so it is found through
        // that item and not through the activity.
        SwitchCompat switchCompat = menu.findItem(R.id.sw_btn).getActionView().findViewById(R.id.night_switch);
        SharedPreferences sharedPreferences = getSharedPreferences("night", Context.MODE_PRIVATE);
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        // Reduces the default mode to YES, NO or 0. For example, follow-system (-1) or an unset
        // default becomes 0, which makes the stored-choice fallback use the current
        // configuration's uiMode.
        int explicitMode = nightMode == AppCompatDelegate.MODE_NIGHT_YES ? AppCompatDelegate.MODE_NIGHT_YES : nightMode == AppCompatDelegate.MODE_NIGHT_NO ? AppCompatDelegate.MODE_NIGHT_NO : 0;
        // A stored "night mode" choice wins. Without one, AppCompat's default mode decides: night
        // or day as set, and any other value follows the system setting.
        if (sharedPreferences.getBoolean("night mode", explicitMode != 0 ? explicitMode == AppCompatDelegate.MODE_NIGHT_YES : (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)) {
            // Always sets an explicit mode, night or day, so once the menu is built
            // the app no longer follows the system setting.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            switchCompat.setChecked(true);
        } else {
            // Changing the default night mode lets AppCompat recreate active activities, which
            // runs onCreate again with all its setup and counters.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            switchCompat.setChecked(false);
        }
        // Attached after setChecked, so setting the switch to the stored state does not fire the
        // listener.
        switchCompat.setOnCheckedChangeListener(new NightModeCheckedListener(this, switchCompat, sharedPreferences));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK for request 108, including a cancel, shows the
        // toast and starts the update check again.
        if (requestCode == MY_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Toast.makeText(this, "Update size is too small, kindly update the app to continue using!", Toast.LENGTH_LONG).show();
            // Retrying creates a new AppUpdateManager and repeats the whole request and result
            // flow.
            checkForUpdate();
        }
        // super is called for every request code, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The items_btn text opens the options menu (the toolbar's overflow).
     */
    public final void openMenu() {
        // Shows the same menu that onCreateOptionsMenu builds, night switch included.
        openOptionsMenu();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.edit_nickname) {
            // Only edit_nickname starts an activity. Every item, this one included, still goes to
            // super, and super's return value is passed back.
            startActivity(new Intent(this, UpdateUser.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
