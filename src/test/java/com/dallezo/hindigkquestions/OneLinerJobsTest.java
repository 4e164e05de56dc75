/*
 * Drives the one-liner screens under Robolectric: the category grid, the list of sets with its
 * load-more footer, the paged list of one-liners and its ad calls, and the per-row bug report that
 * writes to Firestore. Each test starts signed out. Each ends by signing out and by closing and
 * dropping the DatabaseHolder singleton, so no test sees another's user or open databases. Helpers
 * lay out a RecyclerView at a fixed size so its rows exist as child views, advance the main
 * looper's clock so delayed work runs, and check which activity was started next.
 */
package com.dallezo.hindigkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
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
import java.util.Map;

import app.core.DatabaseHolder;

/** J14-J16: one-liner categories and sets ("load all"), pages, and bug reports. */
@RunWith(RobolectricTestRunner.class)
public class OneLinerJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void asGuest() {
        // Every test begins as a guest, because a bug report keys its entry by sign-in state.
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void forget() {
        FirebaseAuth.getInstance().signOut();
        // Closing the holder's databases and clearing its static instance makes the next test open
        // its own, instead of reusing handles opened for this test's application.
        DatabaseHolder.getInstance(app).closeAll();
        DatabaseHolder.instance = null;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A RecyclerView creates child views only after measure and layout; exactly 1080 wide and up
     * to 8000 high is tall enough for the tests to find all ten rows of a page through getChildAt,
     * in order.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Takes the next recorded started intent and checks its target class; when nothing was
     * started, the null intent throws rather than failing an assertion.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The first set of the computer table, as its row sends it: 23 one-liners. */
    private OneLinerActivity firstComputerSet() {
        // subItems 23 is the number of one-liners in the set, and the activity turns it into three
        // pages of up to ten.
        Intent intent = new Intent(app, OneLinerActivity.class).putExtra("tableName", "comp").putExtra("type", "1")
                .putExtra("subCatName", "Set 1").putExtra("subItems", "23");
        return Robolectric.buildActivity(OneLinerActivity.class, intent).setup().get();
    }

    /**
     * Runs queued main-looper work for 50 ms first, so the Firestore or Messaging task has
     * finished before getResult, which throws on a task that is still pending.
     */
    private static <T> T result(Task<T> task) {
        idle(50);
        return task.getResult();
    }

    @Test
    public void categoryTileOpensSetsThatLoadAllAndOpenTheirPages() {
        OneLinerCategoryActivity categories = Robolectric.buildActivity(OneLinerCategoryActivity.class).setup().get();
        categories.binding.compView.performClick();
        Intent setsIntent = next(categories, OneLinerSubCategoryActivity.class);
        assertEquals("comp", setsIntent.getStringExtra("OLsubId"));

        OneLinerSubCategoryActivity sets = Robolectric.buildActivity(OneLinerSubCategoryActivity.class, setsIntent).setup().get();
        assertEquals("~: Computer GK in हिन्दी :~", text(sets.binding.title));
        // Ten sets show before the footer is pressed; pressing it and waiting past its delay loads
        // the other two and hides the footer.
        assertEquals(10, sets.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, sets.binding.footer.getVisibility());
        sets.binding.footer.performClick();
        idle(1100);
        assertEquals(12, sets.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, sets.binding.footer.getVisibility());

        // The first row is Set 1 with 23 one-liners, and tapping it sends the same extras that
        // firstComputerSet builds.
        View first = laidOut(sets.recyclerView).getChildAt(0);
        assertEquals("Set 1", text(first.findViewById(R.id.user_item_name)));
        assertEquals("23 Oneliners", text(first.findViewById(R.id.setCount)));
        first.performClick();
        Intent page = next(sets, OneLinerActivity.class);
        assertEquals("comp", page.getStringExtra("tableName"));
        assertEquals("1", page.getStringExtra("type"));
        assertEquals("Set 1", page.getStringExtra("subCatName"));
        assertEquals("23", page.getStringExtra("subItems"));

        // The title-bar icon goes back to the category grid.
        sets.binding.icon.performClick();
        next(sets, OneLinerCategoryActivity.class);
    }

    @Test
    public void pagesCountFromSubItemsAndStopAtTheFirstAndLastPage() {
        OneLinerActivity ol = firstComputerSet();
        assertEquals("~: Set 1 :~", text(ol.binding.titleView));
        // At ten per page, 23 one-liners make 3 pages (1-10, 11-20, 21-23), and back is disabled
        // on the first page.
        assertEquals("1/3", text(ol.binding.pageText));
        assertFalse(((View) ol.binding.backButton).isEnabled());
        assertTrue(((View) ol.binding.forwardButton).isEnabled());
        RecyclerView list = laidOut(ol.recyclerView);
        assertEquals(10, list.getChildCount());
        assertEquals("#01", text(list.getChildAt(0).findViewById(R.id.indexMarker)));

        ((View) ol.binding.forwardButton).performClick();
        assertEquals("2/3", text(ol.binding.pageText));
        assertTrue(((View) ol.binding.backButton).isEnabled());
        assertEquals("#11", text(laidOut(ol.recyclerView).getChildAt(0).findViewById(R.id.indexMarker)));

        ((View) ol.binding.forwardButton).performClick();
        assertEquals("3/3", text(ol.binding.pageText));
        assertFalse(((View) ol.binding.forwardButton).isEnabled());
        list = laidOut(ol.recyclerView);
        // The last page holds only rows 21 to 23, so it has three children, and the first is
        // marked #21.
        assertEquals(3, list.getChildCount());
        assertEquals("#21", text(list.getChildAt(0).findViewById(R.id.indexMarker)));
        assertEquals("Who wrote the national anthem of India?", text(list.getChildAt(0).findViewById(R.id.title)));
        assertEquals("Rabindranath Tagore", text(list.getChildAt(0).findViewById(R.id.subtitle)));

        ((View) ol.binding.backButton).performClick();
        assertEquals("2/3", text(ol.binding.pageText));
        // Going back restores a full page of ten and re-enables forward.
        assertEquals(10, ol.recyclerView.getAdapter().getItemCount());
        assertTrue(((View) ol.binding.forwardButton).isEnabled());

        ((View) ol.binding.navIcon).performClick();
        // The navigation icon closes the activity.
        assertTrue(ol.isFinishing());
    }

    @Test
    public void pageTurnsShowTheInterstitialAndTheLastPageTheRewardedOne() {
        // With ad unit ids stored under these admob keys, both the interstitial and the rewarded
        // ad are loaded during setup and the idle that follows.
        app.getSharedPreferences("admob", Context.MODE_PRIVATE).edit()
                .putString("iOL", "ca-app-pub-1/2").putString("iROl", "ca-app-pub-1/3").commit();
        OneLinerActivity ol = firstComputerSet();
        idle(300);
        InterstitialAd interstitial = ol.interstitialAd;
        RewardedInterstitialAd rewarded = ol.rewardedAd;
        assertNotNull(interstitial);
        assertNotNull(rewarded);

        // Before the last page: the held interstitial is shown, then a fresh one is loaded.
        ((View) ol.binding.forwardButton).performClick();
        // The first forward press lands on page 2 of 3, which is not the last, so the interstitial
        // is the ad replaced and the rewarded ad stays the same object.
        idle(700);
        assertNotNull(ol.interstitialAd);
        assertNotSame(interstitial, ol.interstitialAd);
        assertSame(rewarded, ol.rewardedAd);

        // The last page shows the rewarded interstitial instead.
        interstitial = ol.interstitialAd;
        ((View) ol.binding.forwardButton).performClick();
        idle(700);
        assertSame(interstitial, ol.interstitialAd);
        assertNotNull(ol.rewardedAd);
        assertNotSame(rewarded, ol.rewardedAd);
    }

    /**
     * Taps the report icon of the given row, which must be laid out, and returns the newest
     * dialog, the report form.
     */
    private Dialog openReport(OneLinerActivity ol, int row) {
        laidOut(ol.recyclerView).getChildAt(row).findViewById(R.id.reportBug).performClick();
        idle(50);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types into the report field, taps submit, then waits for the write and its toast.
     */
    private static void submit(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.etBugs)).setText(text);
        dialog.findViewById(R.id.btnSubmitBug).performClick();
        idle(100);
    }

    @Test
    public void bugReportNeedsADescriptionThenIsSent() {
        OneLinerActivity ol = firstComputerSet();
        Dialog dialog = openReport(ol, 0);
        // An empty description is refused with a toast, and the dialog stays open.
        submit(dialog, "");
        assertEquals("Please write all issues you found!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        submit(dialog, "The answer to row one is wrong");
        assertEquals("Thanks, Bug reported successfully!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The document id joins the table name and the row's 1-based index, so row 0 gives comp -
        // index: 1; a guest's entry is keyed by this device's messaging token.
        DocumentSnapshot doc = result(FirebaseFirestore.getInstance().collection("OLBugsReported").document("comp - index: 1").get());
        assertTrue(doc.exists());
        String token = result(FirebaseMessaging.getInstance().getToken());
        assertEquals("The answer to row one is wrong", ((Map<?, ?>) doc.get(token)).get("Bug"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reportsKeepEachReporterUnderTheirOwnKey() {
        OneLinerActivity ol = firstComputerSet();
        // Row 1 is the second one-liner, so both reports land in document comp - index: 2; the
        // first is sent as a guest.
        submit(openReport(ol, 1), "Guest: the answer is outdated");
        // nanoTime makes the address unique, so account creation does not fail on an email that is
        // already registered.
        String email = "tbrowse-" + System.nanoTime() + "@example.com";
        result(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123"));
        String uid = FirebaseAuth.getInstance().getUid();
        // After sign-in, the same row's report is keyed by the email, so it sits beside the guest
        // entry instead of replacing it.
        submit(openReport(ol, 1), "Member: a typo in the question");

        Map<String, Object> doc = result(FirebaseFirestore.getInstance().collection("OLBugsReported").document("comp - index: 2").get()).getData();
        assertEquals("comp - index: 2", doc.get("quesIndexMetaData"));
        assertTrue(doc.get("LastBugReportedAt") instanceof Timestamp);
        String token = result(FirebaseMessaging.getInstance().getToken());

        // The guest entry stores fixed placeholders as userId and fcmToken and puts the token
        // itself under Email/FCM.
        Map<String, Object> guest = (Map<String, Object>) doc.get(token);
        assertEquals("Guest: the answer is outdated", guest.get("Bug"));
        assertEquals("Guest Users", guest.get("userId"));
        assertEquals("see Email/FCM", guest.get("fcmToken"));
        assertEquals(token, guest.get("Email/FCM"));
        assertTrue(guest.get("submittedAt") instanceof Timestamp);

        // The member entry carries the uid, the token and the email under their own fields.
        Map<String, Object> member = (Map<String, Object>) doc.get(email);
        assertEquals("Member: a typo in the question", member.get("Bug"));
        assertEquals(uid, member.get("userId"));
        assertEquals(token, member.get("fcmToken"));
        assertEquals(email, member.get("Email/FCM"));
    }
}
