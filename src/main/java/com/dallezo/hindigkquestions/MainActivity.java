package com.dallezo.hindigkquestions;

import app.core.MultiPurposeHolder;

import app.quiz.AdConfigFetcher;
import app.quiz.AdsInitCallback;
import app.quiz.BottomBarSelectionListener;
import app.quiz.ContestFragment;
import app.quiz.DialogCancelClickListener;
import app.quiz.FailureListener;
import app.quiz.HideTextViewsClickListener;
import app.quiz.HomeFragment;
import app.quiz.HomeFragment2;
import app.quiz.MainActivityMenuClickListener;
import app.quiz.MainActivityResultListener;
import app.quiz.NightModeCheckedListener;
import app.quiz.OpenActivityClickListener;
import app.quiz.ScoreboardFragment;

import app.ratedialog.ExitAppListener;
import app.ratedialog.RatingDialogState;
import app.ratedialog.ShowRateDialogListener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import me.ibrahimsn.lib.SmoothBottomBar;

public class MainActivity extends AppCompatActivity {
    /**
     * Used as private file mode, transparent colour, the default fragment number and bar index 0.
     */
    public static final int INITIAL_STATE = 0;
    private static final int MY_REQUEST_CODE = 108;
    public MultiPurposeHolder binding;
    public AppUpdateManager appUpdateManager;
    public final Handler handler = new Handler();
    public final RatingDialogState ratingDialogState = new RatingDialogState(this);
    /**
     * Several methods overwrite this, so it holds whichever file was opened last: "admob" or the
     * default preferences.
     */
    public SharedPreferences prefs = null;

    /**
     * Writes into the private "admob" file. apply() saves in the background, so a read straight
     * after may come before the write reaches disk.
     */
    public static void saveAdValue(MainActivity activity, String key, String value) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("admob", 0);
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
     * Returns "loading" when the key has never been saved.
     */
    public final String getAdValue(String ads) {
        SharedPreferences sharedPreferences = getSharedPreferences("admob", INITIAL_STATE);
        this.prefs = sharedPreferences;
        return sharedPreferences.getString(ads, "loading");
    }

    public final void showUpgradeMessage() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.upgrade_msg);
        // Colour 0 makes the background transparent. Gravity 17 centres the dialog, and -1/-2 give
        // it full width and content height.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(INITIAL_STATE));
        dialog.getWindow().setGravity(17);
        dialog.getWindow().setLayout(-1, -2);
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(R.id.continue_update_version);
        TextView textView2 = (TextView) dialog.findViewById(R.id.not_now);
        textView.setOnClickListener(new OpenActivityClickListener(this));
        textView2.setOnClickListener(new DialogCancelClickListener(dialog));
    }

    /**
     * From Contest, Scoreboard or HomeFragment2, back returns to HomeFragment and selects bar
     * index 0. From anywhere else it shows the rating dialog instead. super is never called, so
     * the default back behaviour never runs here.
     */
    @Override
    public final void onBackPressed() {
        FragmentTransaction transaction;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (fragment instanceof ContestFragment) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.frame_layout, new HomeFragment(), null);
        } else {
            if (!(fragment instanceof ScoreboardFragment)) {
                if (fragment instanceof HomeFragment2) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.frame_layout, new HomeFragment(), null);
                } else {
                    RatingDialogState ratingDialogState = this.ratingDialogState;
                    Dialog dialog = new Dialog((Context) ratingDialogState.context);
                    ratingDialogState.dialog = dialog;
                    dialog.setContentView(R.layout.rating_dialog);
                    ((Dialog) ratingDialogState.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(MainActivity.INITIAL_STATE));
                    ((Dialog) ratingDialogState.dialog).getWindow().setGravity(17);
                    ((Dialog) ratingDialogState.dialog).getWindow().setLayout(-1, -2);
                    ((Dialog) ratingDialogState.dialog).setCancelable(true);
                    ((Dialog) ratingDialogState.dialog).show();
                    TextView textView = (TextView) ((Dialog) ratingDialogState.dialog).findViewById(R.id.exit_dialog);
                    ((TextView) ((Dialog) ratingDialogState.dialog).findViewById(R.id.rate_now)).setOnClickListener(new ShowRateDialogListener(ratingDialogState));
                    textView.setOnClickListener(new ExitAppListener(ratingDialogState));
                    // Returning here skips the shared commit and bar reset below, because no
                    // transaction was built.
                    return;
                }
            } else {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.frame_layout, new HomeFragment(), null);
            }
        }
        transaction.commit();
        ((SmoothBottomBar) this.binding.context).setItemActiveIndex(INITIAL_STATE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int i = R.id.bottomBar;
        SmoothBottomBar smoothBottomBar = ViewBindings.findChildViewById(inflate, R.id.bottomBar);
        if (smoothBottomBar != null) {
            i = R.id.execute_btn;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.execute_btn);
            if (textView != null) {
                i = R.id.frame_layout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.frame_layout);
                if (frameLayout != null) {
                    i = R.id.items_btn;
                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.items_btn);
                    if (textView2 != null) {
                        i = R.id.items_toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(inflate, R.id.items_toolbar);
                        if (toolbar != null) {
                            i = R.id.member_mode;
                            TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.member_mode);
                            if (textView3 != null) {
                                // The binding is created only after every required view is found.
                                this.binding = new MultiPurposeHolder((ConstraintLayout) inflate, smoothBottomBar, textView, frameLayout, textView2, toolbar);
                                setContentView(inflate);
                                new AdConfigFetcher(this).start();
                                String adValue = getAdValue("AppId");
                                try {
                                    // GET_META_DATA (128) is needed for metaData to be filled. The
                                    // stored AppId goes into it before the ads SDK starts below,
                                    // and reads "loading" if nothing has been saved yet.
                                    getPackageManager().getApplicationInfo(getPackageName(), 128).metaData.putString("com.google.android.gms.ads.APPLICATION_ID", adValue);
                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast.makeText(this, e.getLocalizedMessage(), 1).show();
                                }
                                // Mobile Ads SDK initialization
                                AdsInitCallback initCallback = new AdsInitCallback();
                                MobileAds.initialize(this, initCallback);
                                // Installs the toolbar as the support action bar
                                Toolbar toolbar2 = (Toolbar) this.binding.items;
                                setSupportActionBar(toolbar2);
                                // Values 1, 2 and 3 open Contest, Scoreboard and HomeFragment2 and
                                // select the matching bottom bar index. A missing or other value
                                // opens HomeFragment and leaves the index unchanged.
                                if (getIntent().getIntExtra("fragmentNumber", INITIAL_STATE) == 1) {
                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                    transaction.replace(R.id.frame_layout, new ContestFragment(), null);
                                    transaction.commit();
                                    ((SmoothBottomBar) this.binding.context).setItemActiveIndex(1);
                                } else if (getIntent().getIntExtra("fragmentNumber", INITIAL_STATE) == 2) {
                                    FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                                    FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                                    transaction2.replace(R.id.frame_layout, new ScoreboardFragment(), null);
                                    transaction2.commit();
                                    ((SmoothBottomBar) this.binding.context).setItemActiveIndex(2);
                                } else if (getIntent().getIntExtra("fragmentNumber", INITIAL_STATE) == 3) {
                                    FragmentManager supportFragmentManager3 = getSupportFragmentManager();
                                    FragmentTransaction transaction3 = supportFragmentManager3.beginTransaction();
                                    transaction3.replace(R.id.frame_layout, new HomeFragment2(), null);
                                    transaction3.commit();
                                    ((SmoothBottomBar) this.binding.context).setItemActiveIndex(3);
                                } else {
                                    FragmentManager supportFragmentManager4 = getSupportFragmentManager();
                                    FragmentTransaction transaction4 = supportFragmentManager4.beginTransaction();
                                    transaction4.replace(R.id.frame_layout, new HomeFragment(), null);
                                    transaction4.commit();
                                }
                                ((SmoothBottomBar) this.binding.context).setOnItemSelectedListener(new BottomBarSelectionListener(this, 2));
                                // Runs after the UI is set up, so the update handlers can use the
                                // activity.
                                checkForUpdate();
                                // Signed-in users go through OneSignal.M(). Guests subscribe to
                                // the "guest" topic.
                                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                    OneSignal.M();
                                } else {
                                    FirebaseMessaging.getInstance().subscribeToTopic("guest");
                                }
                                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                                this.prefs = defaultSharedPreferences;
                                // finish() does not end this method. The flag is written after it,
                                // and the rest of onCreate, including the upgrade counter, still
                                // runs on this first launch.
                                if (!defaultSharedPreferences.getBoolean("welcomeScreenShown", false)) {
                                    startActivity(new Intent(this, (Class<?>) IntroActivity.class));
                                    finish();
                                    SharedPreferences.Editor edit = this.prefs.edit();
                                    edit.putBoolean("welcomeScreenShown", true);
                                    edit.apply();
                                }
                                SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
                                int i2 = defaultSharedPreferences2.getInt("upgradeMsg", 1);
                                // The counter defaults to 1 and is read before it is incremented,
                                // so the upgrade dialog shows when the stored value is 10, 20, 30
                                // and so on. The first launch reads 1 and stores 2, so the tenth
                                // launch reads 10 and shows it.
                                if (i2 % 10 == 0) {
                                    showUpgradeMessage();
                                }
                                SharedPreferences.Editor edit2 = defaultSharedPreferences2.edit();
                                edit2.putInt("upgradeMsg", i2 + 1);
                                edit2.apply();
                                OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                                OneSignal.initWithContext(this);
                                OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
                                OneSignal.promptForPushNotifications(false, null);
                                ((TextView) this.binding.separator).setOnClickListener(new MainActivityMenuClickListener(this));
                                ((TextView) this.binding.executor).setOnClickListener(new HideTextViewsClickListener(this));
                                // Scales the button to 0.9 and back forever (-1 is infinite, mode
                                // 2 reverses). Each direction takes 1500 ms, so one full pulse
                                // takes 3000 ms.
                                PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f);
                                PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f);
                                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder((TextView) this.binding.separator, ofFloat, ofFloat2);
                                ofPropertyValuesHolder.setRepeatCount(-1);
                                ofPropertyValuesHolder.setRepeatMode(2);
                                ofPropertyValuesHolder.setDuration(1500L);
                                ofPropertyValuesHolder.start();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the lookup that failed, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // The menu's sw_btn action view must contain night_switch, or this line throws.
        SwitchCompat switchCompat = (SwitchCompat) menu.findItem(R.id.sw_btn).getActionView().findViewById(R.id.night_switch);
        SharedPreferences sharedPreferences = getSharedPreferences("night", INITIAL_STATE);
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        int i2 = nightMode == 2 ? 2 : nightMode == 1 ? 1 : 0;
        // A stored "night mode" choice wins. Without one, AppCompat's default mode decides: 2
        // means night, 1 means day, and any other value follows the system setting, where uiMode &
        // 0x30 equal to 0x20 means night.
        if (sharedPreferences.getBoolean("night mode", i2 != 0 ? i2 == 2 : (getResources().getConfiguration().uiMode & 48) == 32)) {
            // Always sets an explicit mode, 2 for night or 1 for day, so once the menu is built
            // the app no longer follows the system setting.
            AppCompatDelegate.setDefaultNightMode(2);
            switchCompat.setChecked(true);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
            switchCompat.setChecked(false);
        }
        switchCompat.setOnCheckedChangeListener(new NightModeCheckedListener(this, switchCompat, sharedPreferences));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Any result other than RESULT_OK (-1) for request 108, including a cancel, shows the
        // toast and starts the update check again.
        if (i == MY_REQUEST_CODE && i2 != -1) {
            Toast.makeText(this, "Update size is too small, kindly update the app to continue using!", 1).show();
            checkForUpdate();
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * The items_btn text opens the options menu (the toolbar's overflow).
     */
    public final void openMenu() {
        openOptionsMenu();
    }

    /**
     * The nickname item opens UpdateUser, and super still runs for every item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.edit_nickname) {
            startActivity(new Intent(this, (Class<?>) UpdateUser.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
