/*
 * Robolectric tests that drive the app's screens from the outside: the splash with its reminder
 * alarm and night mode, the intro pager, the main screen's tabs, menu and dialogs, the upgrade
 * prompt and the ad-configuration fetch. Each test builds activities, advances the paused main
 * looper with idle to run posted or delayed work, and then reads back started intents, alarms,
 * dialogs, toasts and shared preferences. Before each test, returningGuest clears AppCompat's
 * statics, signs out of FirebaseAuth and marks the welcome screen as shown. After each test,
 * restore puts back the time zone and stops the local HTTP server that serveAdConfig and adConfig
 * use.
 */
package com.dallezo.hindigkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dallezo.hindigkquestions.BroadcastReceiver.RepNotiAlarmReceiver;
import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collection;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import app.quiz.AdConfigFetcher;
import app.quiz.ContestFragment;
import app.quiz.FeedbackFragment;
import app.quiz.HomeFragment;
import app.quiz.ScoreboardFragment;
import me.ibrahimsn.lib.SmoothBottomBar;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * One day in milliseconds, 86,400,000; alarm intervals, reminder dates and the ad expiry are
     * checked against it.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Every key of the ad JSON, in the order adConfig writes them; the fetch test polls for the
     * last one, rewUnlockAns, before checking them all in the admob preferences.
     */
    private static final String[] AD_KEYS = {"AppId", "bQuiz", "bRes", "bCatLevel", "bSubCat", "bOL", "bOLcat",
            "bOLsubCat", "bCat", "iOL", "iQuiz", "iROl", "iRQuiz", "iRrefer", "rewRank", "rewUnlockLevel", "rewUnlockAns"};

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the instance is built, before any test changes it, so restore can undo the
     * fixed-offset zone set by the reminder test.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Stays null unless a test calls serveAdConfig; JUnit builds a new instance for each test, so
     * restore stops only this test's server.
     */
    private HttpServer server;

    /**
     * AppCompat keeps the default night mode and the delegates of all screens ever created in
     * statics: forget them, so that a mode change here recreates no screen of another test.
     */
    private static void forgetAppCompatStatics() throws Exception {
        // The fields are looked up by name, so if AppCompat renames them, getDeclaredField throws
        // and every test fails in setup; get(null) and setInt(null, ...) work because both fields
        // are static.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        Field mode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        mode.setAccessible(true);
        // With no default mode left over, each night-mode check starts from what its own test
        // sets.
        mode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /**
     * Runs before each test; signing out means no user carries over from an earlier test.
     */
    @Before
    public void returningGuest() throws Exception {
        forgetAppCompatStatics();
        FirebaseAuth.getInstance().signOut();
        // commit writes synchronously, so the flag is in place before MainActivity reads it;
        // without it MainActivity would redirect to IntroActivity, the path the first-run test
        // takes after clearing it.
        prefs().edit().putBoolean("welcomeScreenShown", true).commit();
    }

    @After
    public void restore() throws Exception {
        forgetAppCompatStatics();
        // Without this, the fixed-offset zone would move every later test's Calendar values.
        TimeZone.setDefault(zone);
        if (server != null) {
            // Stopping with no delay frees port 8089 for the next test that calls serveAdConfig,
            // which would otherwise fail to bind.
            server.stop(0);
        }
    }

    /**
     * The default preferences hold welcomeScreenShown and the upgradeMsg launch counter.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void idle(long ms) {
        // Runs every main-looper message due within ms of paused time, including delayed ones such
        // as the splash's hand-over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String started(android.app.Activity activity) {
        // Pops the next started intent, so a second call sees the start after it; with nothing
        // started this throws NullPointerException and fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The fragmentNumber extra picks the opening tab: 0 Home, 1 Contest, 2 Scoreboard, 3 Feedback.
     * setup runs create, start and resume, and idle(100) lets posted fragment transactions finish.
     */
    private MainActivity startMain(int fragmentNumber) {
        Intent intent = new Intent(context, MainActivity.class).putExtra("fragmentNumber", fragmentNumber);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(100);
        return main;
    }

    private static Class<?> shownFragment(MainActivity main) {
        // Throws NullPointerException if frame_layout holds no fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getClass();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Serves the answer it returns at /ads.json, on the address the ad_config_url setting names;
     * a null answer is a server error.
     */
    private AtomicReference<String> serveAdConfig() throws Exception {
        // Starts as an empty body; the handler reads the reference on each request, so a test can
        // change the answer between fetches.
        AtomicReference<String> answer = new AtomicReference<>("");
        // Fixed loopback port with backlog 0, meaning the system default; the handler runs on the
        // server's own thread, not the test thread.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/ads.json", exchange -> {
            if (answer.get() == null) {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(500, -1);
            } else {
                byte[] bytes = answer.get().getBytes(StandardCharsets.UTF_8);
                // The length is sent as a header before the body is written, so it must match the
                // bytes exactly.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        return answer;
    }

    /**
     * Builds {"admob":[{...}]} in which each key maps to prefix plus the key; with prefix "p",
     * "AppId" maps to "pAppId" and "bQuiz" to "pbQuiz".
     */
    private static String adConfig(String prefix) {
        StringBuilder json = new StringBuilder("{\"admob\":[{");
        for (String key : AD_KEYS) {
            // The opening {"admob":[{ is 11 characters, so each entry but the first gets a leading
            // comma.
            json.append(json.length() > 11 ? "," : "").append('"').append(key).append("\":\"").append(prefix).append(key).append('"');
        }
        return json.append("}]}").toString();
    }

    @Test
    public void launchSchedulesTheReminderAndHandsOverToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("version: 1.0", ((TextView) splash.findViewById(R.id.sp_version)).getText().toString());

        // Exactly one alarm, repeating every 3 days (259,200,000 ms), whose broadcast goes to
        // RepNotiAlarmReceiver with "sub" set to "random".
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(3 * DAY, alarm.getIntervalMs());
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RepNotiAlarmReceiver.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("random", broadcast.getStringExtra("sub"));

        // Nothing starts at 2,900 ms, but MainActivity starts by 3,000 ms and the splash finishes,
        // which pins the hand-over delay to that window.
        idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theFirstReminderIsTodayBefore172015ElseTomorrowAndEachLaunchReplacesIt() {
        // One hour before the 17:20:15 reminder time and one after it.
        for (int localHour : new int[] {12, 20}) {
            long now = System.currentTimeMillis();
            // A fixed-offset zone in which it is now localHour:00.
            int offset = (int) (localHour * 3600_000L - now % DAY);
            // Wraps the offset into the range -12h to under 12h without changing the local clock
            // time; at 02:00 UTC with localHour 20 the raw +18h becomes -6h, which is still 20:00
            // local on the previous UTC day.
            offset += offset >= 12 * 3600_000 ? -(int) DAY : offset < -12 * 3600_000 ? (int) DAY : 0;
            TimeZone.setDefault(new SimpleTimeZone(offset, "test"));
            // The second launch happens with the first alarm still set, so the count of 1 shows
            // that the new alarm replaces it.
            Robolectric.buildActivity(SplashActivity.class).setup();

            assertEquals(1, alarms().getScheduledAlarms().size());
            Calendar first = Calendar.getInstance();
            first.setTimeInMillis(alarms().getScheduledAlarms().get(0).getTriggerAtMs());
            Calendar expected = Calendar.getInstance();
            expected.setTimeInMillis(now);
            // Calendar uses the new default zone: at 12:00 the first reminder is today at
            // 17:20:15, and at 20:00 it is tomorrow.
            expected.add(Calendar.DAY_OF_MONTH, localHour < 17 ? 0 : 1);
            assertEquals(expected.get(Calendar.DAY_OF_YEAR), first.get(Calendar.DAY_OF_YEAR));
            assertEquals(17, first.get(Calendar.HOUR_OF_DAY));
            assertEquals(20, first.get(Calendar.MINUTE));
            assertEquals(15, first.get(Calendar.SECOND));
        }
    }

    /**
     * Clears the "night" preferences, stores "night mode" only when stored is non-null, sets the
     * default mode, runs a splash through destroy and returns the default mode it leaves.
     */
    private int nightModeAfterSplash(Boolean stored, int defaultMode) {
        SharedPreferences.Editor night = context.getSharedPreferences("night", 0).edit().clear();
        if (stored != null) {
            night.putBoolean("night mode", stored);
        }
        night.commit();
        AppCompatDelegate.setDefaultNightMode(defaultMode);
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        return AppCompatDelegate.getDefaultNightMode();
    }

    @Test
    public void theSplashTakesTheStoredNightModeElseTheDefaultModeElseTheSystems() {
        int day = AppCompatDelegate.MODE_NIGHT_NO, night = AppCompatDelegate.MODE_NIGHT_YES;
        int system = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        // The system is in day mode.
        assertEquals(day, nightModeAfterSplash(null, system));
        // A stored value beats the default mode, and without one an explicit mode is kept: false
        // overrides night here, while null keeps night.
        assertEquals(day, nightModeAfterSplash(false, night));
        assertEquals(night, nightModeAfterSplash(null, night));

        // Switches the device configuration to night, so follow-system now resolves to night, as
        // the next check shows.
        RuntimeEnvironment.setQualifiers("+night");
        assertEquals(night, nightModeAfterSplash(null, system));
        assertEquals(day, nightModeAfterSplash(null, day));
        assertEquals(night, nightModeAfterSplash(true, day));
    }

    @Test
    public void aFirstRunGoesThroughTheSixIntroPagesToLogInOrSkipsToMain() {
        // Clearing drops the welcomeScreenShown flag set by returningGuest, so MainActivity
        // redirects to the intro, finishes and sets the flag.
        prefs().edit().clear().commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(IntroActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
        assertTrue(prefs().getBoolean("welcomeScreenShown", false));

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        TextView prev = intro.findViewById(R.id.intro_prev), next = intro.findViewById(R.id.intro_next);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(6, ((LinearLayout) intro.findViewById(R.id.intro_dots)).getChildCount());
        assertEquals(View.INVISIBLE, prev.getVisibility());
        // Five clicks move from page 0 to page 5; idle(500) lets each scroll settle before the
        // position is read.
        for (int page = 1; page <= 5; page++) {
            next.performClick();
            idle(500);
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the two buttons change role: prev becomes Skip to MainActivity and next
        // becomes sign-in.
        assertEquals("Let's Sign In", next.getText().toString());
        assertEquals("Skip", prev.getText().toString());
        prev.performClick();
        assertEquals(MainActivity.class.getName(), started(intro));

        IntroActivity second = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager secondPager = second.findViewById(R.id.intro_pager);
        // Jumps straight to the last page with no animation, so next here opens LoginActivity.
        secondPager.setCurrentItem(5, false);
        idle(100);
        second.findViewById(R.id.intro_next).performClick();
        assertEquals(LoginActivity.class.getName(), started(second));
        assertTrue(second.isFinishing());

        IntroActivity third = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // intro_skip is a separate view that leads to MainActivity from the first page.
        third.findViewById(R.id.intro_skip).performClick();
        assertEquals(MainActivity.class.getName(), started(third));
    }

    @Test
    public void theBottomBarAndTheFragmentNumberSwitchTabsAndBackReturnsHome() {
        MainActivity main = startMain(0);
        SmoothBottomBar bar = main.findViewById(R.id.bottomBar);
        assertEquals(HomeFragment.class, shownFragment(main));
        Class<?>[] tabs = {HomeFragment.class, ContestFragment.class, ScoreboardFragment.class, FeedbackFragment.class};
        // Clicks tabs 3, 2 and 1 in turn; from each one, back returns to Home and resets the bar's
        // active index to 0.
        for (int index = 3; index >= 1; index--) {
            bar.getChildAt(index).performClick();
            idle(100);
            assertEquals(tabs[index], shownFragment(main));
            main.onBackPressed();
            idle(100);
            assertEquals(HomeFragment.class, shownFragment(main));
            assertEquals(0, bar.getItemActiveIndex());
        }
        // A launch with fragmentNumber 1 to 3 shows that tab and highlights the matching bar item.
        for (int number = 1; number <= 3; number++) {
            MainActivity opened = startMain(number);
            assertEquals(tabs[number], shownFragment(opened));
            assertEquals(number, ((SmoothBottomBar) opened.findViewById(R.id.bottomBar)).getItemActiveIndex());
        }
    }

    private Dialog starsDialog(MainActivity main) {
        // On Home, back shows the rating dialog; rate_now closes it and opens the stars dialog,
        // which is returned.
        main.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.rate_now).performClick();
        assertFalse(rating.isShowing());
        Dialog stars = ShadowDialog.getLatestDialog();
        assertTrue(stars.isShowing());
        return stars;
    }

    @Test
    public void backOnHomeOffersRatingWhoseStarsLeadToFeedbackOrTheStoreAndExitCloses() {
        MainActivity main = startMain(0);
        Dialog stars = starsDialog(main);
        // Submitting with no star only shows a toast, and the dialog stays open.
        stars.findViewById(R.id.rating_submit).performClick();
        assertEquals("Please select STARS", ShadowToast.getTextOfLatestToast());
        assertTrue(stars.isShowing());
        // Three stars open MainActivity on fragmentNumber 3, the Feedback tab.
        stars.findViewById(R.id.rating_star_3).performClick();
        stars.findViewById(R.id.rating_submit).performClick();
        assertFalse(stars.isShowing());
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(3, feedback.getIntExtra("fragmentNumber", 0));

        // Cancelling the stars brings the rating dialog back with no star chosen.
        stars = starsDialog(main);
        stars.findViewById(R.id.rating_star_4).performClick();
        // The cancel listener runs from a posted message, so idle(10) lets it reopen the rating
        // dialog.
        stars.cancel();
        idle(10);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.rate_now).performClick();
        stars = ShadowDialog.getLatestDialog();
        stars.findViewById(R.id.rating_submit).performClick();
        assertEquals("Please select STARS", ShadowToast.getTextOfLatestToast());
        // The fourth star chosen before cancelling was not kept, so submitting again starts
        // nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Four stars open the store page for this package instead of Feedback.
        stars.findViewById(R.id.rating_star_4).performClick();
        stars.findViewById(R.id.rating_submit).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(), store.getDataString());

        main.onBackPressed();
        rating = ShadowDialog.getLatestDialog();
        // exit_dialog closes the dialog and finishes the activity.
        rating.findViewById(R.id.exit_dialog).performClick();
        assertFalse(rating.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMenuSwitchStoresNightModeAndRestartsAndEditProfileOpensUpdateUser() {
        MainActivity main = startMain(0);
        // performClick works even on views that are GONE, so items_btn can still open the overflow
        // menu after execute_btn hides it.
        main.findViewById(R.id.execute_btn).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.execute_btn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.items_btn).getVisibility());
        main.findViewById(R.id.items_btn).performClick();
        idle(100);
        Toolbar toolbar = main.findViewById(R.id.items_toolbar);
        assertTrue(toolbar.isOverflowMenuShowing());

        SwitchCompat nightSwitch = toolbar.getMenu().findItem(R.id.sw_btn).getActionView().findViewById(R.id.night_switch);
        assertFalse(nightSwitch.isChecked());
        // The switch stores true under "night mode", sets the local night mode to YES and restarts
        // MainActivity.
        nightSwitch.performClick();
        assertTrue(context.getSharedPreferences("night", 0).getBoolean("night mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, main.getDelegate().getLocalNightMode());
        assertEquals(MainActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());

        MainActivity restarted = startMain(0);
        Toolbar restartedBar = restarted.findViewById(R.id.items_toolbar);
        // The restarted screen reads the stored value, so its switch starts checked.
        assertTrue(((SwitchCompat) restartedBar.getMenu().findItem(R.id.sw_btn).getActionView().findViewById(R.id.night_switch)).isChecked());
        shadowOf(restarted).clickMenuItem(R.id.edit_nickname);
        assertEquals(UpdateUser.class.getName(), started(restarted));
    }

    @Test
    public void everyTenthLaunchOffersTheUpgradeAndAFailedUpdateCheckSaysWhy() {
        // From no stored count one launch leaves 2, and a launch that finds 9 leaves 10 with no
        // dialog; the launch that finds 10 leaves 11 and shows the upgrade dialog.
        prefs().edit().remove("upgradeMsg").commit();
        startMain(0);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, prefs().getInt("upgradeMsg", 0));

        prefs().edit().putInt("upgradeMsg", 9).commit();
        startMain(0);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(10, prefs().getInt("upgradeMsg", 0));

        MainActivity main = startMain(0);
        assertEquals(11, prefs().getInt("upgradeMsg", 0));
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        // continue_update_version opens the store page; not_now then closes the dialog and runs
        // the update check.
        upgrade.findViewById(R.id.continue_update_version).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        upgrade.findViewById(R.id.not_now).performClick();
        assertFalse(upgrade.isShowing());
        // No Play Store here: the update check fails and its toast names the error.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" "));
        // The failed check's toast is a leading space followed by a non-empty error text.
        assertTrue(ShadowToast.getTextOfLatestToast().trim().length() > 0);

        // Request code 108 with RESULT_CANCELED gives the "update size" toast.
        main.onActivityResult(108, android.app.Activity.RESULT_CANCELED, null);
        assertEquals("Update size is too small, kindly update the app to continue using!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAdConfigurationIsFetchedAndStoredWithTheNextExpiry() throws Exception {
        serveAdConfig().set(adConfig("ca-app-pub-"));
        MainActivity main = startMain(0);
        SharedPreferences admob = context.getSharedPreferences("admob", 0);
        // The fetch runs off the test thread, so this polls up to 40 times at 50 ms (about 2 s),
        // idling the looper each time to run any posted work.
        for (int i = 0; i < 40 && !admob.contains("rewUnlockAns"); i++) {
            Thread.sleep(50);
            idle(10);
        }
        for (String key : AD_KEYS) {
            assertEquals("ca-app-pub-" + key, admob.getString(key, null));
            // getAdValue gives the same values that were stored in preferences.
            assertEquals("ca-app-pub-" + key, main.getAdValue(key));
        }
        long expiry = context.getSharedPreferences("apiTime", 0).getLong("ExpiredDate", 0);
        // The new expiry is about one day after now, with a minute of slack.
        assertTrue(Math.abs(System.currentTimeMillis() + DAY - expiry) < 60_000);
    }

    @Test
    public void theAdConfigurationIsFetchedOnlyOnceExpiredAndABadAnswerKeepsTheStoredIds() throws Exception {
        SharedPreferences apiTime = context.getSharedPreferences("apiTime", 0);
        SharedPreferences admob = context.getSharedPreferences("admob", 0);
        // An expiry one minute ahead means the stored values are not yet out of date.
        apiTime.edit().putLong("ExpiredDate", System.currentTimeMillis() + 60_000).commit();
        admob.edit().putString("bQuiz", "stored").commit();
        MainActivity main = startMain(0);
        AtomicReference<String> answer = serveAdConfig();

        // Not yet expired: a full answer is not taken.
        answer.set(adConfig("ca-app-pub-"));
        // run is called directly on the test thread; idle then runs any work it posted.
        new AdConfigFetcher(main).run();
        idle(10);
        assertEquals("stored", admob.getString("bQuiz", null));

        // Expired: an answer that lacks keys, then a server error, change nothing.
        apiTime.edit().putLong("ExpiredDate", System.currentTimeMillis() - 1000).commit();
        // This answer has only two of the seventeen keys.
        answer.set("{\"admob\":[{\"AppId\":\"ca-app-pub-new\",\"bQuiz\":\"new\"}]}");
        new AdConfigFetcher(main).run();
        idle(10);
        // A null answer makes the server reply with 500.
        answer.set(null);
        new AdConfigFetcher(main).run();
        idle(10);
        assertEquals("stored", admob.getString("bQuiz", null));
        // AppId never appears, so neither the partial answer nor the error wrote any key.
        assertFalse(admob.contains("AppId"));
        // Failed fetches leave the expiry in the past, so the next fetch tries again.
        assertTrue(apiTime.getLong("ExpiredDate", 0) < System.currentTimeMillis());
    }
}
