/*
 * Robolectric tests that drive the home screen, the category list, the quiz-set list and the level
 * list by tapping their views, then checking the texts shown and the intents each tap starts. Each
 * test builds its activity through Robolectric and lays out its RecyclerViews by hand with
 * laidOut, so rows exist as children. It then reads the started activity back through next. Before
 * each test the welcome flag and a largest-possible ExpiredDate are stored and the user is signed
 * out. After each test the shared DatabaseHolder is closed and dropped.
 */
package com.dallezo.hindigkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.core.DatabaseHolder;
import app.quiz.HomeFragment;
import app.quiz.QuizListAdapter;
import app.quiz.QuizSetInfo;

/** J8-J11: home screen, quiz categories, sets (with the date lock and "load all") and levels. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * The Robolectric application: every preference file these tests read or write goes through
     * this context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void skipIntroAndAdConfig() {
        // commit is synchronous, so the flag is on disk before the activity under test starts and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("welcomeScreenShown", true).commit();
        app.getSharedPreferences("apiTime", Context.MODE_PRIVATE).edit().putLong("ExpiredDate", Long.MAX_VALUE).commit();
        // Signing out here means every test begins with no current user, whatever the previous
        // test left behind.
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void forgetDatabases() {
        DatabaseHolder.getInstance(app).closeAll();
        // Clearing the static instance after closing means the next test's getInstance cannot hand
        // back this test's closed holder.
        DatabaseHolder.instance = null;
    }

    /**
     * Advances the main looper's clock by ms and runs everything posted for that span; delayed
     * callbacks, timers and task listeners in the screens only fire through this.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Measures and lays out a list at a fixed size so its adapter binds rows as child views, which
     * do not exist before a layout pass. The height is AT_MOST, so only rows that fit are created;
     * callers pass 6000 px where every row must be present.
     */
    private static RecyclerView laidOut(RecyclerView list, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, width, height);
        return list;
    }

    /**
     * Reads a TextView's text inside a row; an absent id gives a NullPointerException and a
     * non-TextView a ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next activity started from activity and fails unless its component is expected. The
     * returned intent lets callers check extras; if nothing was started, the call fails with a
     * NullPointerException rather than an assertion.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Whatever fragment sits in frame_layout, cast to HomeFragment; valid only while the home tab
     * is shown.
     */
    private HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void homeScreenLeadsToEachOfItsScreens() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during setup run before the fragment's views are read.
        idle(100);
        HomeFragment home = home(main);

        RecyclerView months = laidOut(home.binding.categoryList, 300, 600);
        assertEquals(18, months.getAdapter().getItemCount());
        // The tile's picture is one of the app's own drawables, which Glide loads off the main thread.
        ImageView picture = months.getChildAt(0).findViewById(R.id.cImage);
        // Polls at most 100 times, sleeping 20 ms of real time and then idling 20 ms of looper
        // time. A load running off the main thread gets both real time to finish and a looper turn
        // to post its drawable; after about 2 s the assertion below fails.
        for (int wait = 0; wait < 100 && picture.getDrawable() == null; wait++) {
            Thread.sleep(20);
            idle(20);
        }
        assertNotNull(picture.getDrawable());
        // The first tile is the newest month, with monthId t2612Dec and name Dec'26.
        months.getChildAt(0).performClick();
        Intent month = next(main, QuizSubCategoryActivity.class);
        assertEquals("t2612Dec", month.getStringExtra("monthId"));
        assertEquals("Dec'26", month.getStringExtra("catName"));
        // Swiped to its end: only the first month says "New", whichever tile its view is reused for.
        for (int swipe = 0; swipe < 40; swipe++) {
            // Each 100 px scroll rebinds recycled tiles; checking every visible child after each
            // step catches a reused view that keeps the first tile's VISIBLE badge.
            months.scrollBy(100, 0);
            for (int k = 0; k < months.getChildCount(); k++) {
                View tile = months.getChildAt(k);
                // getChildAdapterPosition maps the view back to its data position, so the
                // expectation follows the data, not the child index.
                assertEquals(months.getChildAdapterPosition(tile) == 0 ? View.VISIBLE : View.GONE,
                        tile.findViewById(R.id.cCount).getVisibility());
            }
        }
        // After scrolling to the end, the last child is the oldest month, Nov'21.
        View last = months.getChildAt(months.getChildCount() - 1);
        assertEquals("Nov'21", text(last, R.id.cName));
        last.performClick();
        assertEquals("t2111Nov", next(main, QuizSubCategoryActivity.class).getStringExtra("monthId"));

        // The card's question text is kept to check that the dialog it opens shows the same
        // question.
        String question = home.binding.questionText.getText().toString();
        assertFalse(question.isEmpty());
        home.binding.questionCard.performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) answer.findViewById(R.id.oneLinerTitle)).getText().toString());
        assertFalse(((TextView) answer.findViewById(R.id.summaryDetailLiner)).getText().toString().isEmpty());
        answer.findViewById(R.id.sharebutton).performClick();
        next(main, OneLinerCategoryActivity.class);

        home.binding.rotateIcon.performClick();
        // One tap must leave the icon at exactly 60 degrees; the delta of 0f allows no float
        // drift.
        assertEquals(60f, home.binding.rotateIcon.getRotation(), 0f);

        home.binding.computerCard.performClick();
        assertEquals("comp", next(main, QuizSubCategoryActivity.class).getStringExtra("subId"));
        home.binding.sciOneLinerCard.performClick();
        assertEquals("sci", next(main, OneLinerSubCategoryActivity.class).getStringExtra("OLsubId"));
        home.binding.openCategoryText.performClick();
        next(main, QuizCategoryActivity.class);
        home.binding.headingText.performClick();
        next(main, OneLinerCategoryActivity.class);
        home.binding.openGkAppText.performClick();
        // The store link is checked by its action and the id at the end of its data, not by
        // component.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.dallezo.gk"));

        // The slider's first slide: a tap offers sign-in.
        home.binding.slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        home.binding.slider.layout(0, 0, 1080, 400);
        // The slider's first child is taken as its pager, and the pager's first child as the first
        // slide.
        ViewGroup pager = (ViewGroup) home.binding.slider.getChildAt(0);
        pager.getChildAt(0).performClick();
        assertTrue(home.secondDialog.isShowing());
        home.secondDialog.findViewById(R.id.offerButton).performClick();
        next(main, LoginActivity.class);
    }

    @Test
    public void categoryTileOpensItsSetsAndBackLeadsHome() {
        QuizCategoryActivity categories = Robolectric.buildActivity(QuizCategoryActivity.class).setup().get();
        categories.binding.computerCategory.performClick();
        Intent sets = next(categories, QuizSubCategoryActivity.class);
        assertEquals("comp", sets.getStringExtra("subId"));
        assertEquals("कंप्यूटर", sets.getStringExtra("catName"));
        // Back from the category list starts MainActivity, which next then expects.
        categories.onBackPressed();
        next(categories, MainActivity.class);
    }

    @Test
    public void subjectSetsShowTenThenLoadAllAddsTheRest() {
        Intent intent = new Intent(app, QuizSubCategoryActivity.class).putExtra("subId", "comp").putExtra("catName", "कंप्यूटर");
        QuizSubCategoryActivity sets = Robolectric.buildActivity(QuizSubCategoryActivity.class, intent).setup().get();
        assertEquals("~: कंप्यूटर :~", sets.binding.title.getText().toString());
        // A subject list starts with 10 sets and shows the footer while more exist.
        assertEquals(10, sets.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, sets.binding.footer.getVisibility());

        sets.binding.footer.performClick();
        // Advances the looper far enough for the footer's load to finish before the count is read:
        // 12 sets, and the footer hidden.
        idle(1100);
        assertEquals(12, sets.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, sets.binding.footer.getVisibility());

        View first = laidOut(sets.recyclerView, 1080, 6000).getChildAt(0);
        assertEquals("Set 1", text(first, R.id.user_item_name));
        assertEquals("3 Levels", text(first, R.id.setCount));
        assertEquals("Uncompleted", text(first, R.id.setStatus));
        first.performClick();
        Intent levels = next(sets, QuizLevelActivity.class);
        assertEquals("comp", levels.getStringExtra("QuizSubId"));
        // SubCatType travels as a String while allLevels travels as an int, so the level screen
        // must read each with the matching getter.
        assertEquals("1", levels.getStringExtra("SubCatType"));
        assertEquals("quiz", levels.getStringExtra("quizORcAffairs"));
        assertEquals("Set 1", levels.getStringExtra("setName"));
        assertEquals(3, levels.getIntExtra("allLevels", 0));
    }

    @Test
    public void monthSetsOpenByDateAndGoStraightToTheQuiz() {
        Intent intent = new Intent(app, QuizSubCategoryActivity.class).putExtra("monthId", "t2612Dec").putExtra("catName", "Dec'26");
        QuizSubCategoryActivity sets = Robolectric.buildActivity(QuizSubCategoryActivity.class, intent).setup().get();
        // A month's list has no footer; all its sets come at once.
        assertEquals(View.GONE, sets.binding.footer.getVisibility());
        RecyclerView list = laidOut(sets.recyclerView, 1080, 6000);
        assertEquals(4, list.getChildCount());
        // Today as a yyyyMMdd number, e.g. 5 March 2027 gives 20270305. A December 2026 set for
        // day d is open when 20261200 + d is at most that, e.g. day 28 gives 20261228.
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new java.util.Date()));
        String[] days = {"5", "10", "20", "28"};
        for (int k = 0; k < 4; k++) {
            View row = list.getChildAt(k);
            String day = days[k];
            assertEquals("Quizzes for " + day + " Dec 2026", text(row, R.id.user_item_name));
            assertEquals("3 Questions", text(row, R.id.setCount));
            boolean open = 20261200 + Integer.parseInt(day) <= today;
            assertEquals(open ? "Unlocked" : "Locked", text(row, R.id.setStatus));
        }
        // Day 5 of December 2026 has passed: its set opens the level screen, which goes straight on.
        View fifth = list.getChildAt(0);
        fifth.performClick();
        Intent levelIntent = next(sets, QuizLevelActivity.class);
        assertEquals("cAffairs", levelIntent.getStringExtra("quizORcAffairs"));
        // Building the level screen from that intent must start QuizActivity at once for a
        // cAffairs set, carrying day 5 as SubCatType "5".
        QuizLevelActivity level = Robolectric.buildActivity(QuizLevelActivity.class, levelIntent).setup().get();
        Intent quiz = next(level, QuizActivity.class);
        assertEquals("t2612Dec", quiz.getStringExtra("QuizSubId"));
        assertEquals("5", quiz.getStringExtra("SubCatType"));
        assertEquals("cAffairs", quiz.getStringExtra("quizORcAffairs"));
    }

    /**
     * Builds a current-affairs set for a calendar day with the same id shape as the month tiles:
     * "t" + yyMM + short month name. For example, 14 Dec 2026 gives t2612Dec, SubCatType "14" and
     * name "Set 14".
     */
    private static QuizSetInfo monthSet(Calendar day) {
        QuizSetInfo set = new QuizSetInfo();
        // Locale.ENGLISH keeps the month abbreviation English whatever the device locale.
        set.quizSubId = "t" + new SimpleDateFormat("yyMM", Locale.ENGLISH).format(day.getTime())
                + new SimpleDateFormat("MMM", Locale.ENGLISH).format(day.getTime());
        set.subCategoryType = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
        set.setName = "Set " + set.subCategoryType;
        set.allLevels = "3";
        set.quizOrCurrentAffairs = "cAffairs";
        return set;
    }

    @Test
    public void dateLockOpensSetsUpToTodayAndTellsWhenLaterOnesOpen() {
        Intent intent = new Intent(app, QuizSubCategoryActivity.class).putExtra("monthId", "t2612Dec");
        QuizSubCategoryActivity sets = Robolectric.buildActivity(QuizSubCategoryActivity.class, intent).setup().get();
        ArrayList<QuizSetInfo> items = new ArrayList<>();
        // Yesterday, today and tomorrow, from the real clock, so the lock is checked against the
        // actual current date.
        for (int shift = -1; shift <= 1; shift++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, shift);
            items.add(monthSet(day));
        }
        // Replaces the month's own sets with these three; the screen's lock then applies to them.
        sets.recyclerView.setAdapter(new QuizListAdapter(items));
        RecyclerView list = laidOut(sets.recyclerView, 1080, 6000);

        // A set is open on its own day, so today's set reads Unlocked.
        String[] expected = {"Unlocked", "Unlocked", "Locked"};
        for (int k = 0; k < 3; k++) {
            assertEquals(expected[k], text(list.getChildAt(k), R.id.setStatus));
        }
        // An open set's row, reused for the locked set, says Locked.
        RecyclerView.ViewHolder reused = list.getChildViewHolder(list.getChildAt(0));
        // Binding position 2 into the holder that showed position 0 checks that the status text is
        // rewritten on each bind, not only when a set is open.
        list.getAdapter().onBindViewHolder(reused, 2);
        assertEquals("Locked", text(reused.itemView, R.id.setStatus));
        list.getChildAt(1).performClick();
        assertEquals(items.get(1).quizSubId, next(sets, QuizLevelActivity.class).getStringExtra("QuizSubId"));

        list.getChildAt(2).performClick();
        // A locked set starts nothing; it shows the unlock-date dialog instead.
        assertNull(shadowOf(sets).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Day without padding, then "MMM yyyy", e.g. "This set will be unlocked on: 3 Jan 2027".
        assertEquals("This set will be unlocked on: " + tomorrow.get(Calendar.DAY_OF_MONTH) + " "
                        + new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(tomorrow.getTime()),
                ((TextView) dialog.findViewById(R.id.unlockDateText)).getText().toString());
        dialog.findViewById(R.id.unlockDateClose).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Opens the level list for set 1 of "comp" with 3 levels, passing allLevels as an int as the
     * set list does.
     */
    private QuizLevelActivity levels() {
        Intent intent = new Intent(app, QuizLevelActivity.class).putExtra("QuizSubId", "comp").putExtra("SubCatType", "1")
                .putExtra("quizORcAffairs", "quiz").putExtra("setName", "Set 1").putExtra("allLevels", 3);
        return Robolectric.buildActivity(QuizLevelActivity.class, intent).setup().get();
    }

    /**
     * Compares the first statuses.length rows in order; any further rows go unchecked.
     */
    private static void assertStatuses(RecyclerView list, String... statuses) {
        for (int k = 0; k < statuses.length; k++) {
            assertEquals(statuses[k], text(list.getChildAt(k), R.id.levelStatus));
        }
    }

    @Test
    public void levelsUnlockUpToStoredProgressAndTheNextOneThroughARewardedAd() {
        // Stored progress comp_1 = 1, keyed by QuizSubId and SubCatType. Level 1 is open, level 2
        // is offered for an ad, and level 3 stays locked.
        app.getSharedPreferences("quizLevel", Context.MODE_PRIVATE).edit().putInt("comp_1", 1).commit();
        // With an ad unit id stored, the ad can load; the next test leaves it out to see the
        // failure path.
        app.getSharedPreferences("admob", Context.MODE_PRIVATE).edit().putString("rewUnlockLevel", "ca-app-pub-1/2").commit();
        QuizLevelActivity levels = levels();
        assertEquals("~: Set 1 :~", levels.binding.titleText.getText().toString());
        RecyclerView list = laidOut(levels.recyclerView, 1080, 6000);
        assertEquals(3, list.getChildCount());
        assertEquals("Set 1 - Level: 2", text(list.getChildAt(1), R.id.layoutDAme));
        assertEquals("3 Questions", text(list.getChildAt(1), R.id.levelDescription));
        assertStatuses(list, "Unlocked", "Click to unlock", "Locked");

        list.getChildAt(0).performClick();
        Intent quiz = next(levels, QuizActivity.class);
        assertEquals("comp", quiz.getStringExtra("QuizSubId"));
        assertEquals("1", quiz.getStringExtra("SubCatType"));
        assertEquals("quiz", quiz.getStringExtra("quizORcAffairs"));
        assertEquals(1, quiz.getIntExtra("level", 0));
        assertEquals(3, quiz.getIntExtra("allLevels", 0));

        // A locked level only tells that the ones before it come first.
        list.getChildAt(2).performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();

        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAd).performClick();
        idle(1000);
        // Finishing the ad raises comp_1 from 1 to 2, so level 2 opens and level 3 becomes the one
        // offered.
        assertEquals(2, app.getSharedPreferences("quizLevel", Context.MODE_PRIVATE).getInt("comp_1", 0));
        // Laid out again so the rows are rebound with the new progress.
        assertStatuses(laidOut(list, 1080, 6000), "Unlocked", "Unlocked", "Click to unlock");
    }

    @Test
    public void unlockWithoutAnAdIdSaysTheAdFailed() {
        QuizLevelActivity levels = levels();
        RecyclerView list = laidOut(levels.recyclerView, 1080, 6000);
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView watchAd = dialog.findViewById(R.id.watchAd);
        watchAd.performClick();
        // The label changes as soon as the button is tapped, before the looper runs.
        assertEquals("Loading Ad...", watchAd.getText().toString());
        idle(500);
        assertEquals("Failed to load Ad, Try later", ShadowToast.getTextOfLatestToast());
        assertEquals("WATCH AD", watchAd.getText().toString());
        // No progress was stored and the default is 1, so reading 1 shows the failed ad wrote
        // nothing higher.
        assertEquals(1, app.getSharedPreferences("quizLevel", Context.MODE_PRIVATE).getInt("comp_1", 1));
        // With no stored progress the rows read the same as with comp_1 = 1.
        assertStatuses(list, "Unlocked", "Click to unlock", "Locked");
    }
}
