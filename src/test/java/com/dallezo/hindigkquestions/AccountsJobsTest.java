/*
 * Drives the sign-up, log-in, Google sign-in, profile, password, sign-out and refer-code screens
 * through Robolectric. After each action it checks what was left behind: Firestore documents, the
 * Auth user, the messaging topic set, shared preferences, the latest toast and the next started
 * activity. Each Firebase call in the helpers is followed by a main-looper idle, so its task has
 * finished before its result is read. profile() chains account creation, a stored user document
 * and an opened UpdateUser screen. Every test starts signed out with no topics, and the default
 * time zone is put back after each test because the sign-up test changes it.
 */
package com.dallezo.hindigkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.messaging.FirebaseMessaging;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * J17-J23: sign-up, log-in, Google sign-in, profile, password and sign-out, refer codes. The
 * Firebase stand-ins keep their data for the whole JVM, so each test uses its own e-mails and codes.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsJobsTest {
    /**
     * Resource URIs that the screens store as the picture of a male or female user without a photo
     * of their own; the tests compare the user document's profile field and the cached profilePic
     * preference against them.
     */
    private static final String AVATAR_M = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m";
    private static final String AVATAR_F = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f";

    /**
     * Captured when the test instance is built, before any test body changes the default, so
     * restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * The default preferences are read directly to check what the screens cached, such as
     * profilePic and myReferCode.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void signedOut() {
        // Signing out and clearing topics before every test keeps one test's session and
        // subscriptions from affecting the next test's checks, such as the sign-out test's exact
        // topic set.
        FirebaseAuth.getInstance().signOut();
        FirebaseMessaging.getInstance().topics.clear();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Advances the main looper by 100 ms so callbacks queued on it by the screens and by Firebase
     * tasks run before the test reads their effects.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Builds a map from alternating key and value arguments, e.g. map("users", 5L) gives
     * {users=5}; a later duplicate key wins, an odd argument count throws
     * ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
     * ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static DocumentSnapshot doc(String collection, String id) {
        // A missing document still yields a snapshot whose exists() is false, which the sign-up
        // refusal test relies on.
        return idleThen(FirebaseFirestore.getInstance().collection(collection).document(id).get());
    }

    /**
     * Idles before getResult because Task.getResult throws IllegalStateException when the task has
     * not completed.
     */
    private static <T> T idleThen(Task<T> t) {
        idle();
        return t.getResult();
    }

    /**
     * set replaces the whole document, so fields not in data are dropped; the idle lets the write
     * land before the test reads or opens a screen.
     */
    private static void put(String collection, String id, Map<String, Object> data) {
        FirebaseFirestore.getInstance().collection(collection).document(id).set(data);
        idle();
    }

    /**
     * Creating the account also signs it in, which is why callers that need a signed-out start
     * call signOut right after.
     */
    private static void account(String email, String password) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the class name of the next activity the screen started, or null if there is none;
     * each call consumes that intent, so a second call sees the one after it.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Creates and signs in an account with password secret1, stores its user document under the
     * e-mail as id with the given field pairs, then opens UpdateUser and idles so the screen has
     * loaded that document into its fields.
     */
    private static UpdateUser profile(String email, Object... fields) {
        account(email, "secret1");
        put("users", email, map(fields));
        UpdateUser u = Robolectric.buildActivity(UpdateUser.class).setup().get();
        idle();
        return u;
    }

    /**
     * The counter in appdata/info starts at 5 and must read 6 afterwards. The e-mail is trimmed
     * and lower-cased into the document id. The name gets " @ " and the current date in MMM dd
     * yyyy form appended. The female choice selects the female avatar and no coins.
     */
    @Test
    public void signUpStoresTheUserCountsItAndOpensTheProfile() {
        // Date.toString's zone name here is short ("IST"), as on most devices.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        put("appdata", "info", map("users", 5L));
        SignupActivity a = Robolectric.buildActivity(SignupActivity.class).setup().get();
        a.binding.nameInput.setText("Asha");
        a.binding.emailInput.setText(" Asha@Acc.example ");
        a.binding.passwordInput.setText("secret1");
        a.binding.confirmPasswordInput.setText("secret1");
        a.binding.referInput.setText("1234");
        a.findViewById(R.id.signupFemale).performClick();
        a.binding.submitButton.performClick();
        idle();

        assertEquals(UpdateUser.class.getName(), next(a));
        DocumentSnapshot d = doc("users", "asha@acc.example");
        assertEquals("Asha @ " + new SimpleDateFormat("MMM dd yyyy", Locale.US).format(new Date()), d.getString("name"));
        assertEquals("F", d.getString("gender"));
        assertEquals(AVATAR_F, d.getString("profile"));
        assertEquals("1234", d.getString("referBy"));
        assertEquals(0L, (long) d.getLong("coins"));
        assertEquals(6L, (long) doc("appdata", "info").getLong("users"));
        // Sign-up subscribes to a "registered" topic and to a topic named after the new user's
        // uid.
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(
                Arrays.asList("registered", FirebaseAuth.getInstance().getUid())));
    }

    @Test
    public void signUpRefusesEmptyNameUnmatchedShortPasswordAndBadEmail() {
        // Refusals are checked in the order the screen validates: a missing name first, then a
        // mismatched confirmation; both are caught before any Firebase call, so no idle is needed
        // for them.
        SignupActivity a = Robolectric.buildActivity(SignupActivity.class).setup().get();
        a.binding.emailInput.setText("ravi.s@acc.example");
        a.binding.passwordInput.setText("secret1");
        a.binding.confirmPasswordInput.setText("secret1");
        a.binding.submitButton.performClick();
        assertEquals("Please enter your Name, Email & Password", toast());

        a.binding.nameInput.setText("Ravi");
        a.binding.confirmPasswordInput.setText("secret2");
        a.binding.submitButton.performClick();
        assertEquals("Confirm Password is wrong!", toast());

        // The next two reach the Auth stand-in, whose refusal is shown as it comes.
        a.binding.passwordInput.setText("abc");
        a.binding.confirmPasswordInput.setText("abc");
        a.binding.submitButton.performClick();
        idle();
        assertEquals("The password must be at least 6 characters long.", toast());
        // The progress dialog shown during the call must be closed again after the refusal.
        assertFalse(a.signupDialog.isShowing());

        a.binding.emailInput.setText("ravi.s-at-acc");
        a.binding.passwordInput.setText("secret1");
        a.binding.confirmPasswordInput.setText("secret1");
        a.binding.submitButton.performClick();
        idle();
        assertEquals("The e-mail address is badly formatted.", toast());
        // After all four refusals no screen was opened, no user document was written and nobody is
        // signed in.
        assertNull(next(a));
        assertFalse(doc("users", "ravi.s@acc.example").exists());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void logInResetsThePasswordAndLinksToTheOtherSignIns() {
        // The account is created and then signed out, so the screen starts from a known account
        // with no session.
        account("kiran@acc.example", "secret1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The e-mail is typed with a capital letter; the later successful log-in must still match
        // the lower-case account.
        a.binding.emailInput.setText("Kiran@acc.example");
        a.binding.passwordInput.setText("wrong12");
        a.binding.loginButton.performClick();
        idle();
        // Only checks that the refusal mentions the password, leaving the user signed out with no
        // screen opened.
        assertTrue(toast().contains("password"));
        assertNull(next(a));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // The reset link sends a mail to the address already typed in the e-mail field.
        a.binding.forgotPasswordLink.performClick();
        idle();
        assertEquals("Email Sent, Check your Email", toast());

        a.binding.passwordInput.setText("secret1");
        a.binding.loginButton.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), next(a));
        assertEquals("kiran@acc.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertTrue(FirebaseMessaging.getInstance().topics.contains("registered"));

        // The sign-up and Google links start their own screens.
        a.binding.signupLink.performClick();
        assertEquals(SignupActivity.class.getName(), next(a));
        a.binding.googleButton.performClick();
        assertEquals(GoogleSignInActivity.class.getName(), next(a));
    }

    private static Intent googleResult(String email, String name, String picture) {
        // The claims JSON holds email and name, and picture only when it is non-null; it is
        // Base64url-encoded without padding or line breaks and placed as the middle part of a
        // three-part dot-separated token, where a reader of the token's claims finds these values.
        String claims = "{\"email\":\"" + email + "\",\"name\":\"" + name + "\""
                + (picture == null ? "" : ",\"picture\":\"" + picture + "\"") + "}";
        String idToken = "e30." + Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", idToken, email, name, null, null, null, 0L, "x", new HashSet<>());
        // The result intent carries the account and a success status under these two extra keys.
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    private static Intent signInWithGoogle(Intent result) {
        // Opens GoogleSignInActivity and checks that it launched the picker with RC_SIGN_IN. It
        // then feeds the given result back as RESULT_OK and idles so the Firestore reads and
        // writes that pick the target finish. Finally it returns the activity started next.
        GoogleSignInActivity g = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(GoogleSignInActivity.RC_SIGN_IN, picker.requestCode);
        shadowOf(g).receiveResult(picker.intent, Activity.RESULT_OK, result);
        idle();
        return shadowOf(g).getNextStartedActivity();
    }

    @Test
    public void googleSignInCreatesANewUserOnceAndKeepsItsPhoto() {
        // The counter goes from 1 to 2 on the first sign-in and stays at 2 on the second, so only
        // a new account is counted. A new account is stored with gender M and its Google photo,
        // and goes to UpdateUser with one_time_exception set to yes; a known account goes straight
        // to MainActivity.
        put("appdata", "info", map("users", 1L));
        Intent first = signInWithGoogle(googleResult("gita@acc.example", "Gita", "https://lh3.googleusercontent.com/a/p.jpg"));
        assertEquals(UpdateUser.class.getName(), first.getComponent().getClassName());
        assertEquals("yes", first.getStringExtra("one_time_exception"));
        DocumentSnapshot d = doc("users", "gita@acc.example");
        assertEquals("Gita", d.getString("name"));
        assertEquals("M", d.getString("gender"));
        assertEquals("https://lh3.googleusercontent.com/a/p.jpg", d.getString("profile"));
        assertEquals(2L, (long) doc("appdata", "info").getLong("users"));

        // The new user picks a gender: the Google photo stays.
        UpdateUser u = Robolectric.buildActivity(UpdateUser.class, first).setup().get();
        idle();
        // The new user picks female; the document's gender must change to F.
        u.femaleButton.setChecked(true);
        u.binding.saveButton.performClick();
        idle();
        assertEquals("F", doc("users", "gita@acc.example").getString("gender"));
        assertEquals("https://lh3.googleusercontent.com/a/p.jpg", doc("users", "gita@acc.example").getString("profile"));

        FirebaseAuth.getInstance().signOut();
        Intent again = signInWithGoogle(googleResult("gita@acc.example", "Gita", "https://lh3.googleusercontent.com/a/p.jpg"));
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(2L, (long) doc("appdata", "info").getLong("users"));

        // An account without a photo is stored with none.
        FirebaseAuth.getInstance().signOut();
        Intent noPhoto = signInWithGoogle(googleResult("hari@acc.example", "Hari", null));
        assertEquals(UpdateUser.class.getName(), noPhoto.getComponent().getClassName());
        assertEquals("Hari", doc("users", "hari@acc.example").getString("name"));
        assertNull(doc("users", "hari@acc.example").getString("profile"));
    }

    @Test
    public void profileLoadsAndSavesTheEditedFields() {
        // A guest is asked to log in.
        UpdateUser guest = Robolectric.buildActivity(UpdateUser.class).setup().get();
        // A guest gets a login dialog, and its button leads to LoginActivity.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        login.findViewById(R.id.login_dialog_btn).performClick();
        assertEquals(LoginActivity.class.getName(), next(guest));

        // The screen fills its fields from the stored document. The referral layout is visible
        // because this document has no referCodeApplied field.
        UpdateUser u = profile("mina@acc.example", "name", "Mina", "email", "mina@acc.example", "gender", "F",
                "profile", AVATAR_F, "mobile", "111", "coins", 0L);
        assertEquals("Mina", u.nameInput.getText().toString());
        assertEquals("111", u.mobileInput.getText().toString());
        assertEquals("mina@acc.example", u.binding.emailText.getText().toString());
        assertTrue(u.femaleButton.isChecked());
        assertEquals(View.VISIBLE, u.binding.referralLayout.getVisibility());
        // Loading the profile caches the document's picture URI under profilePic.
        assertEquals(AVATAR_F, prefs.getString("profilePic", null));

        // The name must be saved trimmed. Switching to male while the picture is the female avatar
        // swaps it to the male avatar in both the document and the cached profilePic.
        u.nameInput.setText(" Mina K ");
        u.mobileInput.setText("999");
        u.maleButton.setChecked(true);
        u.binding.saveButton.performClick();
        idle();
        assertEquals("Profile Updated", toast());
        assertEquals(MainActivity.class.getName(), next(u));
        DocumentSnapshot d = doc("users", "mina@acc.example");
        assertEquals("Mina K", d.getString("name"));
        assertEquals("999", d.getString("mobile"));
        assertEquals("M", d.getString("gender"));
        assertEquals(AVATAR_M, d.getString("profile"));
        assertEquals(AVATAR_M, prefs.getString("profilePic", null));
    }

    @Test
    public void aCroppedPhotoIsUploadedAndBecomesTheProfile() throws Exception {
        UpdateUser u = profile("veer@acc.example", "name", "Veer", "email", "veer@acc.example", "gender", "M", "profile", AVATAR_M);
        // Starts the crop flow for a result; the request code is checked so the result can be
        // routed back below.
        u.ChooseImage(null);
        ShadowActivity.IntentForResult crop = shadowOf(u).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);

        // A 40x20 PNG is written to the cache and given to the cropper as the picked image. The
        // cropper's own result is then handed to UpdateUser as the answer to the crop request,
        // which sets imageUri.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        shadowOf(u).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertNotNull(u.imageUri);

        // The upload fails (the storage folder cannot be written): the save dialog closes and says why.
        File blocked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "firebase-storage/profile images");
        // Only the parent is made a directory; the last path part becomes a plain file, so the
        // storage folder cannot be created there.
        blocked.getParentFile().mkdirs();
        assertTrue(blocked.createNewFile());
        u.binding.saveButton.performClick();
        idle();
        assertTrue(toast().startsWith("Profile image upload failed due to: "));
        assertFalse(u.updateDialog.isShowing());
        // Deleting the blocking file lets the second save succeed with the same imageUri.
        assertTrue(blocked.delete());

        u.binding.saveButton.performClick();
        idle();
        assertEquals("Profile Updated", toast());
        String url = doc("users", "veer@acc.example").getString("profile");
        // The stored URL is a file URI whose path is percent-encoded, so spaces read %20 and @
        // reads %40. The object name is the e-mail followed by " uploaded at " and further text.
        assertTrue(url, url.startsWith("file://") && url.contains("profile%20images/veer%40acc.example%20uploaded%20at%20"));
        // The uploaded bytes exist at that path, and the same URL becomes the cached profilePic.
        assertTrue(new File(Uri.parse(url).getPath()).length() > 0);
        assertEquals(url, prefs.getString("profilePic", null));
        assertEquals(MainActivity.class.getName(), next(u));
    }

    @Test
    public void passwordChangeChecksItsFieldsThenReauthenticates() {
        UpdateUser u = profile("omar@acc.example", "name", "Omar", "email", "omar@acc.example", "gender", "M", "profile", AVATAR_M);
        // The checks run in this order: new password empty, old password empty, old password too
        // short, confirmation mismatch. Each stops at its toast without calling Firebase. The
        // five-character "short" is refused, while the seven-character values pass the length
        // check.
        u.binding.changePasswordButton.performClick();
        assertEquals("New Password can't be empty", toast());
        u.newPasswordInput.setText("secret2");
        u.binding.changePasswordButton.performClick();
        assertEquals("Old Password can't be empty", toast());
        u.currentPasswordInput.setText("short");
        u.binding.changePasswordButton.performClick();
        assertEquals("Please enter a long Password", toast());
        u.currentPasswordInput.setText("secret9");
        u.confirmPasswordInput.setText("secret3");
        u.binding.changePasswordButton.performClick();
        assertEquals("Confirm Password is wrong!", toast());

        // With a wrong old password re-authentication fails: the dialog closes and no screen
        // opens.
        u.confirmPasswordInput.setText("secret2");
        u.binding.changePasswordButton.performClick();
        idle();
        assertFalse(u.passwordDialog.isShowing());
        assertNull(next(u));

        // With the right old password the change goes through; afterwards only the new password
        // signs in.
        u.currentPasswordInput.setText("secret1");
        u.binding.changePasswordButton.performClick();
        idle();
        assertEquals("Password has been changed successfully", toast());
        assertEquals(MainActivity.class.getName(), next(u));
        FirebaseAuth.getInstance().signOut();
        Task<?> oldLogin = FirebaseAuth.getInstance().signInWithEmailAndPassword("omar@acc.example", "secret1");
        idle();
        assertFalse(oldLogin.isSuccessful());
        Task<?> newLogin = FirebaseAuth.getInstance().signInWithEmailAndPassword("omar@acc.example", "secret2");
        idle();
        assertTrue(newLogin.isSuccessful());
    }

    @Test
    public void signOutClearsTheAccountTopicsAndPhoto() {
        // Sign-out must drop the user and reset the cached picture to the male avatar. It must
        // also remove the cached refer code and leave "guest" as the only topic.
        UpdateUser u = profile("zoya@acc.example", "name", "Zoya", "email", "zoya@acc.example", "gender", "F", "profile", AVATAR_F);
        String uid = FirebaseAuth.getInstance().getUid();
        FirebaseMessaging.getInstance().subscribeToTopic("registered");
        FirebaseMessaging.getInstance().subscribeToTopic(uid);
        idle();
        assertEquals(AVATAR_F, prefs.getString("profilePic", null));
        // commit writes synchronously, so the code is stored before the sign-out click.
        prefs.edit().putString("myReferCode", "3074").commit();

        u.binding.signOutButton.performClick();
        idle();
        assertEquals("You're successfully Logged out", toast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(AVATAR_M, prefs.getString("profilePic", null));
        assertFalse(prefs.contains("myReferCode"));
        assertEquals(new HashSet<>(Arrays.asList("guest")), FirebaseMessaging.getInstance().topics);
        assertEquals(LoginActivity.class.getName(), next(u));
    }

    @Test
    public void referCodeIsCheckedAndItsCoinsAreWrittenOnce() {
        // Only the e-mail, which the check reads: Generate counts up from the server's own codes alone.
        put("referCodes", "4321", map("email", "other@acc.example"));
        put("referCodes", "2468", map("email", "lata@acc.example"));
        UpdateUser u = profile("lata@acc.example", "name", "Lata", "email", "lata@acc.example", "gender", "F",
                "profile", AVATAR_F, "coins", 100L);
        u.binding.referCodeInput.setText("12");
        u.binding.applyReferButton.performClick();
        assertEquals("Invalid Refer code, Please try again!", toast());
        u.binding.referCodeInput.setText("9753");
        u.binding.applyReferButton.performClick();
        idle();
        assertEquals("Unable to validate Refer code, Please try again!", toast());
        u.binding.referCodeInput.setText("2468");
        u.binding.applyReferButton.performClick();
        idle();
        assertEquals("You can't refer yourself, try another Refer code!", toast());
        assertEquals(100L, (long) doc("users", "lata@acc.example").getLong("coins"));

        u.binding.referCodeInput.setText("4321");
        u.binding.applyReferButton.performClick();
        idle();
        assertEquals("Referred by: other@acc.example", toast());
        assertEquals(View.GONE, u.binding.applyReferButton.getVisibility());
        DocumentSnapshot d = doc("users", "lata@acc.example");
        // The week key uses Asia/Kolkata time with Sunday as the first day, and %02d pads the
        // week, e.g. week 7 is written week_07.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"), Locale.US);
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        String week = String.format(Locale.US, "year_%d_week_%02d", c.getWeekYear(), c.get(Calendar.WEEK_OF_YEAR));
        assertEquals(600L, (long) d.getLong("coins"));
        assertEquals("4321 - other@acc.example", d.getString("referredBy"));
        assertEquals(500L, (long) d.getLong("rewardWeekly." + week));
        assertEquals(1L, (long) d.getLong("referCodeApplied"));
        DocumentSnapshot request = doc("referRequest", "4321");
        assertEquals("other@acc.example", request.getString("referredByEmail"));
        assertEquals("lata@acc.example", ((Map<?, ?>) request.getData().get("lata@acc.example")).get("emailRequestedBy"));

        // A fresh screen for the same user hides the referral layout, as referCodeApplied is now
        // set.
        UpdateUser again = Robolectric.buildActivity(UpdateUser.class).setup().get();
        idle();
        assertEquals(View.GONE, again.binding.referralLayout.getVisibility());
    }

    @Test
    public void referScreenGeneratesTheNextFreeCodeAndSharesIt() {
        // Reads the current highest myReferCode; a descending orderBy skips documents without that
        // field, and get(0) throws if no code has one. The generated code must land between
        // highest + 1 and highest + 5.
        int highest = Integer.parseInt(idleThen(FirebaseFirestore.getInstance().collection("referCodes")
                .orderBy("myReferCode", Query.Direction.DESCENDING).limit(1).get()).getDocuments().get(0).getString("myReferCode"));
        account("neha@acc.example", "secret1");
        put("users", "neha@acc.example", map("name", "Neha", "email", "neha@acc.example"));

        ReferActivity r = Robolectric.buildActivity(ReferActivity.class).setup().get();
        idle();
        // With no code yet the status reads Not Available and Generate is offered.
        assertEquals("Not Available", r.binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, r.binding.generateButton.getVisibility());
        r.binding.generateButton.performClick();
        idle();
        int code = Integer.parseInt(r.referCode);
        assertTrue(r.referCode + " after " + highest, code > highest && code <= highest + 5);
        assertEquals(r.referCode, r.binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, r.binding.shareButton.getVisibility());
        // A generated code ends up in three places: the user's document, a referCodes document
        // keyed by the code holding the e-mail, and the myReferCode preference.
        assertEquals(r.referCode, doc("users", "neha@acc.example").getString("myReferCode"));
        assertEquals("neha@acc.example", doc("referCodes", r.referCode).getString("email"));
        assertEquals(r.referCode, prefs.getString("myReferCode", null));

        r.binding.shareButton.performClick();
        Intent share = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing attaches an image through the app's content provider and puts the code in the
        // text.
        assertEquals("content://com.dallezo.hindigkquestions.provider/images/com.dallezo.hindigkquestions_Refer_Code.jpg",
                String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("My Refer Code: " + r.referCode));

        // Reopened: the cached code; without the cache, the one in the user's document.
        assertEquals(r.referCode, Robolectric.buildActivity(ReferActivity.class).setup().get().binding.statusText.getText().toString());
        // Clearing the preferences makes the next screen fetch the code from the user's document,
        // which it then caches again.
        prefs.edit().clear().commit();
        ReferActivity fetched = Robolectric.buildActivity(ReferActivity.class).setup().get();
        idle();
        assertEquals(r.referCode, fetched.binding.statusText.getText().toString());
        assertEquals(r.referCode, prefs.getString("myReferCode", null));
    }
}
