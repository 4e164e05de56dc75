/*
 * Robolectric tests for the contest, scoreboard and feedback tabs of MainActivity, working against
 * Firestore, Firebase Auth and Messaging as set up for the run. Each test seeds users documents
 * through user and opens MainActivity on a tab by fragmentNumber. It then advances the main looper
 * with idle so queries, listeners and countdowns complete, and checks both the views and the
 * Firestore documents the screens write. setUp computes the week, month and last-week field keys
 * and resets appdata/info. unseed empties every users document the test seeded.
 */
package com.dallezo.hindigkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.quiz.ContestFragment;
import app.quiz.FeedbackFragment;
import app.quiz.HomeFragment;
import app.quiz.ScoreboardFragment;
import app.quiz.WinnerUpdateListener;

/** Contest (J24, J25), scoreboard (J26) and feedback (J27) tabs, through the Firestore and ads stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ContestJobsTest {
    /**
     * Profile value given to every seeded user; it comes back as the last part of the winner
     * string name|coins|profile.
     */
    private static final String PROFILE = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m";
    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Emails of the users documents written by the current test, emptied again in unseed.
     */
    private final List<String> seeded = new ArrayList<>();
    /**
     * Keys from setUp, e.g. weekKey year_2025_week_07, monthKey year_2025_month_02, lastWeekKey
     * for the week before, and winKey win_202506 for that last week.
     */
    private String weekKey, monthKey, lastWeekKey, winKey;

    @Before
    public void setUp() {
        // The keys as the screens build them: Sunday-first weeks in India time, a week under its own year.
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        // getWeekYear rather than YEAR: with Sunday-first weeks, 30 Dec 2024 is week 01 of 2025,
        // giving year_2025_week_01.
        weekKey = "year_" + c.getWeekYear() + "_week_" + String.format("%02d", c.get(Calendar.WEEK_OF_YEAR));
        // Calendar.MONTH is zero-based, hence + 1, padded to two digits, e.g. February gives 02.
        monthKey = "year_" + c.get(Calendar.YEAR) + "_month_" + String.format("%02d", c.get(Calendar.MONTH) + 1);
        c.add(Calendar.WEEK_OF_YEAR, -1);
        lastWeekKey = "year_" + c.getWeekYear() + "_week_" + String.format("%02d", c.get(Calendar.WEEK_OF_YEAR));
        // After stepping back a week, winKey joins the week-year and the two-digit week with no
        // separator, e.g. win_202506.
        winKey = "win_" + c.getWeekYear() + String.format("%02d", c.get(Calendar.WEEK_OF_YEAR));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("welcomeScreenShown", true).commit();
        app.getSharedPreferences("admob", 0).edit().putString("rewRank", "ca-app-pub-1/2").commit();
        Map<String, Object> info = new HashMap<>();
        info.put("users", 5L);
        // set without merge replaces the whole document, leaving only users = 5 and dropping any
        // win_ field written earlier; the rank totals build on this count.
        db.collection("appdata").document("info").set(info);
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void unseed() {
        // The Firestore stand-in is shared by the whole run: take this test's users off the boards.
        for (String email : seeded) db.collection("users").document(email).set(new HashMap<>());
        FirebaseAuth.getInstance().signOut();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void signIn(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Creating the account is tried first; when that leaves no current user with this email,
        // the same password is used to sign in, and idle lets the auth tasks finish.
        auth.createUserWithEmailAndPassword(email, "secret1");
        if (auth.getCurrentUser() == null || !email.equals(auth.getCurrentUser().getEmail())) {
            auth.signInWithEmailAndPassword(email, "secret1");
        }
        idle(10);
    }

    /** A users document; a reward of 0 leaves that field out. */
    private void user(String email, String name, long coins, String week, long weekly, long monthly) {
        // Rewards are stored only under the given week key and monthKey, so a user scored for
        // lastWeekKey is absent from this week's board.
        Map<String, Object> doc = new HashMap<>();
        doc.put("name", name);
        doc.put("email", email);
        doc.put("coins", coins);
        doc.put("profile", PROFILE);
        Map<String, Object> w = new HashMap<>();
        if (weekly > 0) w.put(week, weekly);
        doc.put("rewardWeekly", w);
        Map<String, Object> m = new HashMap<>();
        if (monthly > 0) m.put(monthKey, monthly);
        doc.put("rewardMonthly", m);
        db.collection("users").document(email).set(doc);
        seeded.add(email);
    }

    private <T> T result(Task<T> task) {
        // Idles first so the task can complete; getResult throws if the task failed or is still
        // pending.
        idle(10);
        return task.getResult();
    }

    private DocumentSnapshot doc(String collection, String id) {
        return result(db.collection(collection).document(id).get());
    }

    /**
     * Tab numbers as these tests use them: 1 contest, 2 scoreboard, 3 feedback. The idle lets the
     * screen's first reads land before it is inspected.
     */
    private MainActivity open(int fragmentNumber) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("fragmentNumber", fragmentNumber);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(1000);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T> T screen(MainActivity activity) {
        // Unchecked cast: a fragment of another type fails with ClassCastException where the
        // caller assigns it.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** The board's rows as shown: "#01 name coins". */
    private static List<String> rows(RecyclerView list) {
        // A fixed 20000 px height lays out every row at once, so the 30 monthly rows are all
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.top_user_rank)).getText() + " " + ((TextView) row.findViewById(R.id.top_user_name)).getText()
                    + " " + ((TextView) row.findViewById(R.id.top_user_coins)).getText());
        }
        return rows;
    }

    /** Opens the watch-ad dialog from a rank button, waits out its countdown and taps WATCH AD. */
    private void checkRank(ContestFragment contest, Button rankButton) {
        rankButton.performClick();
        idle(100);
        Button watch = contest.dialog.findViewById(R.id.btnReward);
        assertTrue(contest.dialog.isShowing());
        // The dialog opens with a "Wait for" countdown and the reward button disabled.
        assertTrue(watch.getText().toString().startsWith("Wait for "));
        assertFalse(watch.isEnabled());
        // Ten seconds of looper time run the countdown out, re-enabling the button as WATCH AD.
        idle(10000);
        assertEquals("WATCH AD", watch.getText().toString());
        watch.performClick();
        assertEquals("Loading...", rankButton.getText().toString());
        // Three seconds for the ad and the rank lookup to resolve before callers check the result.
        idle(3000);
    }

    @Test
    public void contestShowsTheWeekTheBoardsAndWritesLastWeeksWinnerOnce() {
        signIn("owner@mail.example");
        user("cw-win@x.com", "Winner", 1, lastWeekKey, 9_000_000, 0);
        user("cw-gamma@x.com", "Gamma", 1, weekKey, 5_000_009, 1_000_000);
        user("cw-alpha@x.com", "Alpha", 1, weekKey, 5_000_005, 2_000_000);
        user("cw-beta@x.com", "Beta", 1, weekKey, 5_000_005, 1_500_000);
        user("cw-delta@x.com", "Delta", 1, weekKey, 4_000_000, 3_000_000);
        ContestFragment contest = screen(open(1));

        // For weekKey year_2025_week_07, substring(15) gives 07 and substring(5, 9) gives 2025.
        assertEquals(String.format("Current Week: %s & Year: %s", weekKey.substring(15), weekKey.substring(5, 9)), contest.binding.currentWeekText.getText().toString());
        // No winner recorded for last week: the top user of last week's board is written to appdata/info.
        assertEquals("Winner|9000000|" + PROFILE, doc("appdata", "info").getString(winKey));

        // The 11 s countdown, then this week's top 10, most coins first; equal coins keep the query's order.
        idle(11000);
        List<String> tied = new ArrayList<>();
        // Reads the order Firestore itself gives the top three, so tied Alpha and Beta at 5000005
        // are expected in that order rather than a fixed one.
        for (DocumentSnapshot d : result(db.collection("users").orderBy("rewardWeekly." + weekKey, Query.Direction.DESCENDING).limit(3).get())) {
            tied.add(d.getString("name"));
        }
        List<String> weekly = rows(contest.binding.dailyList);
        assertEquals(10, weekly.size());
        assertEquals(Arrays.asList("#01 Gamma 5000009", "#02 " + tied.get(1) + " 5000005", "#03 " + tied.get(2) + " 5000005", "#04 Delta 4000000"), weekly.subList(0, 4));

        // The Monthly tab counts down again and loads the month's top 30.
        contest.binding.toggleButton.performClick();
        idle(11000);
        List<String> monthly = rows(contest.binding.weeklyList);
        assertEquals(30, monthly.size());
        assertEquals(Arrays.asList("#01 Delta 3000000", "#02 Alpha 2000000", "#03 Beta 1500000", "#04 Gamma 1000000"), monthly.subList(0, 4));

        // Once written, last week's winner stays, though the board changes; the screen shows it and caches it.
        db.collection("users").document("cw-gamma@x.com").update("rewardWeekly." + lastWeekKey, 9_500_000L);
        contest = screen(open(1));
        assertEquals("Winner|9000000|" + PROFILE, doc("appdata", "info").getString(winKey));
        assertEquals("Last week winner: Winner|9000000|" + PROFILE, contest.binding.lastWinnerText.getText().toString());
        assertEquals("Winner|9000000|" + PROFILE, app.getSharedPreferences("winnersWeekly", 0).getString(winKey, null));
        // The next visit reads the cache alone.
        db.collection("appdata").document("info").set(new HashMap<>(Map.of("users", 5L)));
        contest = screen(open(1));
        assertEquals("Winner", contest.binding.lastWinnerName.getText().toString());
        assertEquals("Last week winner: Winner|9000000|" + PROFILE, contest.binding.lastWeekWinnerText.getText().toString());
    }

    @Test
    public void lastWeeksWinnerKeyAtAYearsTurnTakesThatWeeksOwnYear() {
        // WinnerRankListener hands on a Calendar moved back to last week; the key follows its week-year.
        String[][] cases = {{"2024-12-30", "year_2025_week_01", "win_202501"}, {"2024-12-25", "year_2024_week_52", "win_202452"}};
        for (String[] c : cases) {
            user("ck-" + c[1] + "@x.com", "Top " + c[1], 1, c[1], 777, 0);
            Calendar lastWeek = Calendar.getInstance();
            lastWeek.setFirstDayOfWeek(Calendar.SUNDAY);
            lastWeek.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            String[] ymd = c[0].split("-");
            lastWeek.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]), 12, 0);
            QuerySnapshot top = result(db.collection("users").orderBy("rewardWeekly." + c[1], Query.Direction.DESCENDING).limit(1L).get());
            // Calls the listener directly with a one-row query result, as if last week's board had
            // just been read.
            new WinnerUpdateListener(new ContestFragment(), c[1], lastWeek, 0).onSuccess(top);
            // The stored winner is name, reward and profile joined by "|".
            assertEquals("Top " + c[1] + "|777|" + PROFILE, doc("appdata", "info").getString(c[2]));
        }
    }

    @Test
    public void rankCheckShowsPlaceAmongSeededUsers() {
        signIn("cr-me@x.com");
        // Me has 8000000 weekly: A and B are higher and C ties, so Me is 3rd. Monthly, B, C and A
        // (6000001) are above 6000000, so Me is 4th.
        user("cr-me@x.com", "Me", 10, weekKey, 8_000_000, 6_000_000);
        user("cr-a@x.com", "A", 10, weekKey, 8_000_500, 6_000_001);
        user("cr-b@x.com", "B", 10, weekKey, 8_000_001, 7_000_000);
        user("cr-c@x.com", "C", 10, weekKey, 8_000_000, 6_500_000);
        ContestFragment contest = screen(open(1));
        idle(11000);

        // Two users above and one level with me: 3rd; N is appdata/info's users (5) + 1167.
        checkRank(contest, contest.binding.dailyButton);
        // A successful check closes the dialog, writes the rank on the button and disables it.
        assertFalse(contest.dialog.isShowing());
        assertEquals("Weekly Rank: 3/1172", contest.binding.dailyButton.getText().toString());
        assertEquals("Weekly Rank: 3/1172", contest.binding.rankText.getText().toString());
        assertFalse(contest.binding.dailyButton.isEnabled());

        contest.binding.toggleButton.performClick();
        idle(11000);
        checkRank(contest, contest.binding.weeklyButton);
        assertEquals("Monthly Rank: 4/1172", contest.binding.weeklyButton.getText().toString());
        assertFalse(contest.binding.weeklyButton.isEnabled());
    }

    @Test
    public void rankCheckRefusesTooFewPointsAndTimesOutWithoutAMonthlyScore() {
        signIn("cr-low@x.com");
        // 20 weekly points and no monthly field at all.
        user("cr-low@x.com", "Low", 10, weekKey, 20, 0);
        ContestFragment contest = screen(open(1));
        idle(11000);

        checkRank(contest, contest.binding.dailyButton);
        Dialog fail = ShadowDialog.getLatestDialog();
        // Too few points ends in a dialog with an okay button rather than a rank.
        assertNotNull(fail.findViewById(R.id.okay));
        assertTrue(fail.isShowing());
        fail.findViewById(R.id.okay).performClick();
        idle(10);
        assertFalse(fail.isShowing());
        assertEquals("Check my Weekly Rank", contest.binding.dailyButton.getText().toString());

        contest.binding.toggleButton.performClick();
        idle(11000);
        checkRank(contest, contest.binding.weeklyButton);
        // Without a monthly score the check ends in the timeout toast, and the button returns to
        // its idle text.
        assertEquals("ERROR: Checking rank timeout, Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("Check my Monthly Rank", contest.binding.weeklyButton.getText().toString());
    }

    @Test
    public void scoreboardShowsMyCoinsAndGuestsAreAskedToLogIn() {
        signIn("cs-me@x.com");
        user("cs-me@x.com", "Me", 4321, weekKey, 321, 654);
        ScoreboardFragment board = screen(open(2));
        TextView week = (TextView) board.viewHolder.weekPointsText, month = (TextView) board.viewHolder.monthCoinsText;
        // Each button shows "wait" (the monthly one in its own count) until users/<email> is read.
        View[][] buttons = {{board.viewHolder.dailyButton, week}, {board.viewHolder.weeklyButton, week}, {board.viewHolder.monthlyButton, month}};
        for (View[] button : buttons) {
            // Clearing both texts first shows that each tap refills them from users/<email>, not
            // from an earlier tap.
            week.setText("");
            month.setText("");
            button[0].performClick();
            assertEquals("wait", ((TextView) button[1]).getText().toString());
            assertFalse(button[0].isEnabled());
            // Lets the document read complete so all three counts are filled.
            idle(100);
            assertEquals("321", week.getText().toString());
            assertEquals("4321", ((TextView) board.viewHolder.totalCoinsText).getText().toString());
            assertEquals("654", month.getText().toString());
        }

        FirebaseAuth.getInstance().signOut();
        // As a guest, opening the scoreboard shows the login dialog; cancelling it must switch the
        // frame to the home tab.
        MainActivity activity = open(2);
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertNotNull(login.findViewById(R.id.login_dialog_btn));
        login.cancel();
        idle(100);
        assertTrue(screen(activity) instanceof HomeFragment);
    }

    @Test
    public void feedbackIsSavedWithTheTokenAndTheLinksOpen() {
        signIn("cf-me@x.com");
        MainActivity activity = open(3);
        FeedbackFragment feedback = screen(activity);
        // The messaging token that each saved feedback must carry.
        String token = result(FirebaseMessaging.getInstance().getToken());
        EditText input = (EditText) feedback.binding.feedbackInput;
        View submit = (View) feedback.binding.submitText;

        submit.performClick();
        // Empty input is refused with a toast before anything is written.
        assertEquals("Please write something!", ShadowToast.getTextOfLatestToast());
        // Sent twice to the same Feedbacks/<email> document. Each time the token, uid and time
        // fields must be present, and some map field must hold the text just sent under feedback.
        for (String text : new String[]{"Nice app", "Second"}) {
            input.setText(text);
            submit.performClick();
            idle(100);
            assertEquals("Feedback sent successfully.", ShadowToast.getTextOfLatestToast());
            assertEquals("", input.getText().toString());
            DocumentSnapshot saved = doc("Feedbacks", "cf-me@x.com");
            assertEquals(token, saved.getString("fcmToken"));
            assertEquals(FirebaseAuth.getInstance().getUid(), saved.getString("userId"));
            assertTrue(saved.get("LastFeedbackTime") instanceof Timestamp);
            assertTrue(saved.getData().values().stream().anyMatch(v -> v instanceof Map && text.equals(((Map<?, ?>) v).get("feedback"))));
        }
        // A guest's feedback is filed under the token.
        FirebaseAuth.getInstance().signOut();
        input.setText("From a guest");
        submit.performClick();
        idle(100);
        // Without a user, the document id is the token and userId reads "Guest Users".
        assertEquals("Guest Users", doc("Feedbacks", token).getString("userId"));

        ((View) feedback.binding.whatsAppIcon).performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        ((View) feedback.binding.telegramText).performClick();
        assertEquals("org.telegram.messenger", shadowOf(activity).getNextStartedActivity().getPackage());
        ((View) feedback.binding.instagramText).performClick();
        assertEquals("com.instagram.android", shadowOf(activity).getNextStartedActivity().getPackage());
        ((View) feedback.binding.emailIcon).performClick();
        // The email link is wrapped, so the mail intent is read from EXTRA_INTENT of the started
        // intent.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
