/*
 * Plays quizzes under Robolectric from the first question to the result screen. The tests cover
 * scoring, the per-question timer, level unlocking, fifty-fifty, the answer revealed by an ad,
 * pausing with a problem report, and the ResultActivity that credits coins and chooses where to go
 * next. Answers are read back from the app's own quiz database by the question text on screen, so
 * a test finds the right option whichever question is showing. Each test starts signed out with
 * FileProvider's static root cache cleared, and ends by closing and dropping the DatabaseHolder
 * singleton and signing out. Time moves only when a test advances the main looper's clock.
 */
package com.dallezo.hindigkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.WeekFields;
import java.util.HashMap;
import java.util.Map;

import app.core.DatabaseHolder;
import app.database.AppDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class QuizPlayJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signedOutWithFreshFileRoots() throws Exception {
        FirebaseAuth.getInstance().signOut();
        // FileProvider keeps the roots of the first test's data folder; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so access is opened before it is read; get(null) works because the
        // field is static.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void forget() {
        // Closing and clearing the singleton makes the next test open its databases afresh.
        DatabaseHolder.getInstance(context).closeAll();
        DatabaseHolder.instance = null;
        FirebaseAuth.getInstance().signOut();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Level 1 of 3 of the computer set 1, with the extras QuizStartListener passes. */
    private QuizActivity startQuiz() {
        // Level 1 with allLevels 3 means that finishing it unlocks level 2, which is stored in
        // quizLevel under comp_1.
        Intent intent = new Intent(context, QuizActivity.class).putExtra("QuizSubId", "comp")
                .putExtra("SubCatType", "1").putExtra("quizORcAffairs", "quiz").putExtra("level", 1)
                .putExtra("setName", "Computer Set 1").putExtra("allLevels", 3);
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        // Gives work posted during start-up time to run before the test looks at the screen.
        idle(100);
        return quiz;
    }

    /** The option view of the shipped row's answer to the question on screen. */
    private TextView rightOption(QuizActivity quiz) {
        // Looks up the shipped answer letter by the exact question text on screen, in table comp,
        // type 1, level 1; the test fails if no row matches.
        SQLiteDatabase db = ((AppDatabaseHelper) DatabaseHolder.getInstance(context).subwiseQuizDb).getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT ans FROM comp WHERE type = '1' AND level = 1 AND q = ?",
                new String[]{quiz.binding.question.getText().toString()})) {
            assertTrue(c.moveToFirst());
            return option(quiz, c.getString(0));
        }
    }

    /**
     * Maps a, b and c to their option views; any other letter, d included, gives option D.
     */
    private static TextView option(QuizActivity quiz, String letter) {
        return letter.equals("a") ? quiz.binding.optionA : letter.equals("b") ? quiz.binding.optionB
                : letter.equals("c") ? quiz.binding.optionC : quiz.binding.optionD;
    }

    private static TextView[] options(QuizActivity quiz) {
        return new TextView[]{quiz.binding.optionA, quiz.binding.optionB, quiz.binding.optionC, quiz.binding.optionD};
    }

    /**
     * Returns B when A is right and A otherwise, so the result is always a wrong option.
     */
    private TextView wrongOption(QuizActivity quiz) {
        TextView right = rightOption(quiz);
        return right == quiz.binding.optionA ? quiz.binding.optionB : quiz.binding.optionA;
    }

    /**
     * Reads the solid fill colour of the option's GradientDrawable background; the cast throws if
     * the background is another kind of drawable.
     */
    private int fill(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Builds a result intent with total fixed at 3; when correct plus incorrect is below 3, the
     * rest counts as skipped.
     */
    private Intent resultIntent(int correct, int incorrect, int level, int allLevels) {
        return new Intent(context, ResultActivity.class).putExtra("correct", correct).putExtra("incorrect", incorrect)
                .putExtra("total", 3).putExtra("QuizSubId", "comp").putExtra("SubCatType", "1")
                .putExtra("quizORcAffairs", "quiz").putExtra("level", level).putExtra("setName", "Computer Set 1")
                .putExtra("allLevels", allLevels);
    }

    /**
     * Lets posted and asynchronous work from setup finish before assertions.
     */
    private ResultActivity showResult(Intent intent) {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        idle(300);
        return result;
    }

    /**
     * Checks for non-null first, so a missing start fails as an assertion.
     */
    private Intent started(android.app.Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Starts the read, advances the clock so the task completes, then returns the fields; getData
     * is null when the document does not exist.
     */
    private Map<String, Object> userDoc(String email) {
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("users").document(email).get();
        idle(100);
        return read.getResult().getData();
    }

    @Test
    public void playingALevelScoresEachAnswerAndUnlocksTheNextLevel() {
        QuizActivity quiz = startQuiz();
        // The comp type 1 level 1 set holds 3 questions, shown as 1/3.
        assertEquals(3, quiz.questions.size());
        assertEquals("1/3", quiz.binding.quesProgress.getText().toString());
        idle(2000);
        // After two seconds the countdown has dropped below 60.
        assertTrue(Integer.parseInt(quiz.binding.timerText.getText().toString()) < 60);

        TextView right = rightOption(quiz);
        right.performClick();
        // A right answer gets the right-answer fill and adds 10 points.
        assertEquals(context.getColor(R.color.play_option_right), fill(right));
        assertEquals("Score: (+10)", quiz.binding.score.getText().toString());
        // 1.5 s after the answer, the timer text turns into a countdown to the next question; 5 s
        // more moves to question 2 without a tap.
        idle(1500);
        assertTrue(quiz.binding.timerText.getText().toString().startsWith("Loading Next in "));
        idle(5000);
        assertEquals("2/3", quiz.binding.quesProgress.getText().toString());

        // Both views are found before the click, because rightOption reads the question currently
        // shown.
        TextView wrong = wrongOption(quiz);
        right = rightOption(quiz);
        wrong.performClick();
        // A wrong answer marks the chosen option wrong and shows the right one, and the score
        // stays +0.
        assertEquals(context.getColor(R.color.play_option_wrong), fill(wrong));
        assertEquals(context.getColor(R.color.play_option_right), fill(right));
        assertEquals("Score: (+0)", quiz.binding.score.getText().toString());

        // An answered question's next button moves on at once.
        quiz.binding.nextQuestion.performClick();
        assertEquals("3/3", quiz.binding.quesProgress.getText().toString());
        // On the last question the submit button reads Submit & Evaluate and ends the quiz.
        assertEquals("Submit & Evaluate", quiz.binding.submitBtn.getText().toString());
        quiz.binding.submitBtn.performClick(); // the last question left unanswered

        // One right, one wrong and one left: correct 1, incorrect 1, total 3; reaching the end of
        // level 1 stores 2 under comp_1.
        Intent resultIntent = started(quiz, ResultActivity.class);
        assertEquals(1, resultIntent.getIntExtra("correct", -1));
        assertEquals(1, resultIntent.getIntExtra("incorrect", -1));
        assertEquals(3, resultIntent.getIntExtra("total", -1));
        assertEquals(3, resultIntent.getIntExtra("allLevels", -1));
        assertEquals(2, context.getSharedPreferences("quizLevel", Context.MODE_PRIVATE).getInt("comp_1", 0));

        ResultActivity result = showResult(resultIntent);
        // The result screen derives skipped as 3 - 1 - 1 = 1, the percentage as 1 of 3 truncated
        // to 33%, and 10 coins for the one right answer.
        assertEquals("1", result.binding.skippedText.getText().toString());
        assertEquals("33%", result.binding.percentageText.getText().toString());
        assertEquals("10", result.binding.coinsText.getText().toString());
    }

    @Test
    public void theFifthQuestionShowsTheInterstitial() {
        // An interstitial unit id under iQuiz makes the quiz load an ad at start.
        context.getSharedPreferences("admob", Context.MODE_PRIVATE).edit().putString("iQuiz", "ca-app-pub-1/2").commit();
        // The random set 1, level 1, is the shipped level long enough for a fifth-question ad.
        Intent intent = new Intent(context, QuizActivity.class).putExtra("QuizSubId", "random")
                .putExtra("SubCatType", "1").putExtra("quizORcAffairs", "quiz").putExtra("level", 1)
                .putExtra("setName", "Random Set 1").putExtra("allLevels", 3);
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        idle(400);
        Object loaded = quiz.interstitialAd;
        assertNotNull(loaded);
        // Three submits with no answer move from question 1 to 4, and the ad held so far is the
        // same object.
        for (int question = 1; question < 4; question++) {
            quiz.binding.submitBtn.performClick();
        }
        idle(400);
        assertEquals("4/8", quiz.binding.quesProgress.getText().toString());
        assertTrue(quiz.interstitialAd == loaded);
        // Moving from question 4 to 5 shows the held interstitial, after which a different one is
        // loaded.
        quiz.binding.submitBtn.performClick();
        idle(1000);
        assertEquals("5/8", quiz.binding.quesProgress.getText().toString());
        // Shown: the used ad was dropped and a new one loaded in its place.
        assertNotNull(quiz.interstitialAd);
        assertTrue(quiz.interstitialAd != loaded);
    }

    @Test
    public void aQuestionWhoseTimeRunsOutIsSkippedAndTheLastOneEndsTheQuiz() {
        // A month's quiz, with the extras QuizLevelActivity forwards: its questions come from c_affairs.db.
        Intent month = new Intent(context, QuizActivity.class).putExtra("QuizSubId", "t2612Dec")
                .putExtra("SubCatType", "5").putExtra("quizORcAffairs", "cAffairs").putExtra("setName", "Dec 5");
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, month).setup().get();
        assertEquals("1/3", quiz.binding.quesProgress.getText().toString());
        // Just over 60 seconds with no answer skips to question 2; the score view is hidden for
        // this kind of quiz.
        idle(60_500);
        assertEquals("2/3", quiz.binding.quesProgress.getText().toString());
        assertEquals(View.GONE, quiz.binding.score.getVisibility());
        // Each further 60 s moves on by one question; the third timing out ends the quiz, and the
        // result has nothing answered.
        idle(60_000);
        assertEquals("3/3", quiz.binding.quesProgress.getText().toString());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        idle(60_000);

        Intent resultIntent = started(quiz, ResultActivity.class);
        assertEquals(0, resultIntent.getIntExtra("correct", -1));
        assertEquals(0, resultIntent.getIntExtra("incorrect", -1));
        assertEquals(3, resultIntent.getIntExtra("total", -1));
    }

    @Test
    public void finishingBeforeTheLastQuestionLeavesTheNextLevelLocked() {
        QuizActivity quiz = startQuiz();
        // One right answer, then finish from the menu item while on question 1 of 3.
        rightOption(quiz).performClick();
        quiz.findViewById(R.id.finish_quiz).performClick();

        Intent resultIntent = started(quiz, ResultActivity.class);
        assertEquals(1, resultIntent.getIntExtra("correct", -1));
        assertEquals(3, resultIntent.getIntExtra("total", -1));
        // Finishing early sends the partial result but leaves level 2 locked, so comp_1 is never
        // written.
        assertFalse(context.getSharedPreferences("quizLevel", Context.MODE_PRIVATE).contains("comp_1"));

        // Back, then the exit dialog's leave button: the quiz closes and its timers stop with it.
        QuizActivity left = startQuiz();
        // Back opens the exit dialog, and its no_button is the leave action that finishes the
        // activity.
        left.onBackPressed();
        left.exitDialog.findViewById(R.id.no_button).performClick();
        assertTrue(left.isFinishing());
        // Four minutes is longer than the 60-second timers of all 3 questions; no result screen
        // starts and no level is stored, which shows the timers stopped with the activity.
        idle(240_000);
        assertNull(shadowOf(left).getNextStartedActivity());
        assertFalse(context.getSharedPreferences("quizLevel", Context.MODE_PRIVATE).contains("comp_1"));
    }

    @Test
    public void fiftyFiftyGreysTwoWrongOptionsOncePerQuiz() {
        QuizActivity quiz = startQuiz();
        TextView right = rightOption(quiz);
        // Fifty-fifty greys exactly two options with grey text and the disabled fill, never the
        // right one, and then disables itself.
        quiz.binding.fiftyFifty.performClick();
        int greyed = 0;
        for (TextView option : options(quiz)) {
            if (option.getCurrentTextColor() == Color.GRAY) {
                greyed++;
                assertNotEquals(right, option);
                assertEquals(context.getColor(R.color.play_option_disabled), fill(option));
            }
        }
        assertEquals(2, greyed);
        assertFalse(quiz.binding.fiftyFifty.isEnabled());

        right.performClick();
        assertEquals(1, quiz.correctCount);
        // On question 2 the aid is still disabled, and no option's text is grey any more.
        quiz.binding.submitBtn.performClick();
        assertEquals("2/3", quiz.binding.quesProgress.getText().toString());
        assertFalse(quiz.binding.fiftyFifty.isEnabled());
        for (TextView option : options(quiz)) {
            assertNotEquals(Color.GRAY, option.getCurrentTextColor());
        }
    }

    @Test
    public void anAdRevealsTheAnswerOfTheQuestion() {
        // A rewarded unit id under rewUnlockAns makes the quiz load the ad that reveals an answer.
        context.getSharedPreferences("admob", Context.MODE_PRIVATE).edit().putString("rewUnlockAns", "ca-app-pub-1/1").commit();
        QuizActivity quiz = startQuiz();
        idle(400);
        TextView right = rightOption(quiz);
        quiz.binding.revealAnswerButton.performClick();
        Dialog declined = ShadowDialog.getLatestDialog();
        // The first dialog is dismissed through exitButton without revealing anything.
        declined.findViewById(R.id.exitButton).performClick();
        assertFalse(declined.isShowing());
        quiz.binding.revealAnswerButton.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The second time, exitBothButton accepts the ad; once it has played, the right option has
        // the right-answer fill and both it and the reveal button are disabled.
        offer.findViewById(R.id.exitBothButton).performClick();
        idle(1000);

        assertFalse(offer.isShowing());
        assertEquals(context.getColor(R.color.play_option_right), fill(right));
        assertFalse(quiz.binding.revealAnswerButton.isEnabled());
        assertFalse(right.isEnabled());
    }

    @Test
    public void pausingOffersResumeAndAProblemReport() {
        QuizActivity quiz = startQuiz();
        // Pausing opens the pause dialog and freezes the countdown, so three seconds later the
        // timer text is unchanged.
        quiz.binding.pauseButton.performClick();
        assertTrue(quiz.pauseDialog.isShowing());
        String timeLeft = quiz.binding.timerText.getText().toString();
        idle(3000);
        assertEquals(timeLeft, quiz.binding.timerText.getText().toString());

        View report = quiz.pauseDialogView;
        // report_bug opens the report form inside the pause dialog, and an empty submit gives the
        // same toast as the one-liner report.
        report.findViewById(R.id.report_bug).performClick();
        idle(300);
        report.findViewById(R.id.submit_bug).performClick();
        assertEquals("Please write all issues you found!", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.bug_or_improvement_reported)).setText("Option b is also right");
        // A filled report closes the dialog and disables the pause button.
        report.findViewById(R.id.submit_bug).performClick();
        idle(300);

        assertFalse(quiz.pauseDialog.isShowing());
        assertFalse(quiz.binding.pauseButton.isEnabled());
        // The document id is quiz_comp_1_ followed by the current question's index, and the entry
        // is keyed by the token held in tokenResult[0].
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("BugsReported")
                .document("quiz_comp_1_" + quiz.currentQuestion.index).get();
        idle(100);
        Map<?, ?> reporter = (Map<?, ?>) read.getResult().getData().get(quiz.tokenResult[0]);
        assertEquals("Option b is also right", reporter.get("Bug"));
    }

    @Test
    public void theResultScreenShowsTheScoreAndLeadsOnForAGuest() {
        // 2 right of 3 gives 66% (200 / 3 truncated), 20 coins and 0 skipped; a guest sees the
        // login prompt and no coins-added text.
        ResultActivity result = showResult(resultIntent(2, 1, 1, 3));
        assertEquals("66%", result.binding.percentageText.getText().toString());
        assertEquals("20", result.binding.coinsText.getText().toString());
        assertEquals("0", result.binding.skippedText.getText().toString());
        assertEquals(View.VISIBLE, result.binding.loginPromptLayout.getVisibility());
        assertEquals(View.GONE, result.binding.coinsAddedText.getVisibility());
        assertEquals("Next Level", result.binding.nextLevelText.getText().toString());

        // Next Level opens level 2 and retry reopens level 1, both keeping allLevels 3.
        result.binding.nextLevelButton.performClick();
        Intent next = started(result, QuizActivity.class);
        assertEquals(2, next.getIntExtra("level", -1));
        assertEquals(3, next.getIntExtra("allLevels", -1));
        result.binding.retryButton.performClick();
        Intent retry = started(result, QuizActivity.class);
        assertEquals(1, retry.getIntExtra("level", -1));
        assertEquals(3, retry.getIntExtra("allLevels", -1));
        result.binding.loginText.performClick();
        started(result, LoginActivity.class);

        // Sharing wraps an image/jpeg send intent in a chooser, and the send intent carries the
        // image as a stream URI.
        result.binding.revealButton.performClick();
        idle(500);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertNotNull((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM));

        result.binding.homeButton.performClick();
        // Home opens MainActivity with fragmentNumber 2.
        assertEquals(2, started(result, MainActivity.class).getIntExtra("fragmentNumber", -1));
    }

    @Test
    public void theCoinsAreAddedToTheTotalWeekAndMonthOfTheSignedInUser() {
        String email = "result" + System.nanoTime() + "@example.com";
        // Creating the account also signs it in, so the result screen sees a signed-in user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        idle(100);
        // Week and month keys use India time and Sunday-start week numbering, with two-digit week
        // and month numbers, to match the keys the result screen updates.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Kolkata"));
        String week = String.format("year_%d_week_%02d", now.get(WeekFields.SUNDAY_START.weekBasedYear()),
                now.get(WeekFields.SUNDAY_START.weekOfWeekBasedYear()));
        String month = String.format("year_%d_month_%02d", now.getYear(), now.getMonthValue());
        Map<String, Object> weekly = new HashMap<>();
        // An old week entry checks that only the current week's counter changes.
        weekly.put("year_2000_week_01", 7L);
        weekly.put(week, 10L);
        Map<String, Object> stored = new HashMap<>();
        stored.put("coins", 100L);
        stored.put("rewardWeekly", weekly);
        stored.put("rewardMonthly", new HashMap<>(Map.of(month, 40L)));
        DocumentReference doc = FirebaseFirestore.getInstance().collection("users").document(email);
        doc.set(stored);
        idle(100);

        // Two right answers give 20 coins: total 100 becomes 120, the week 10 becomes 30 and the
        // month 40 becomes 60, and recreating the screen must not add them again.
        ActivityController<ResultActivity> shown = Robolectric.buildActivity(ResultActivity.class, resultIntent(2, 1, 1, 3)).setup();
        idle(300);
        assertEquals(View.GONE, shown.get().binding.loginPromptLayout.getVisibility());
        assertEquals(View.VISIBLE, shown.get().binding.coinsAddedText.getVisibility());
        // Recreated, as on a rotation, the same result credits nothing more.
        shown.recreate();
        idle(300);
        Map<String, Object> data = userDoc(email);
        assertEquals(120L, ((Number) data.get("coins")).longValue());
        Map<?, ?> weeks = (Map<?, ?>) data.get("rewardWeekly");
        assertEquals(30L, ((Number) weeks.get(week)).longValue());
        assertEquals(7L, ((Number) weeks.get("year_2000_week_01")).longValue());
        assertEquals(60L, ((Number) ((Map<?, ?>) data.get("rewardMonthly")).get(month)).longValue());

        // A result with no right answers adds nothing, so the total stays 120.
        showResult(resultIntent(0, 3, 1, 3));
        assertEquals(120L, ((Number) userDoc(email).get("coins")).longValue());
    }

    @Test
    public void theNextLevelIsOfferedUpToTheLastLevelOnly() {
        // Level 2 of 3 still offers Next Level; level 3 of 3 shows Go Back and returns to the set
        // list with subId comp.
        ResultActivity beforeLast = showResult(resultIntent(1, 1, 2, 3));
        assertEquals("Next Level", beforeLast.binding.nextLevelText.getText().toString());

        ResultActivity last = showResult(resultIntent(1, 1, 3, 3));
        assertEquals("Go Back", last.binding.nextLevelText.getText().toString());
        last.binding.nextLevelButton.performClick();
        assertEquals("comp", started(last, QuizSubCategoryActivity.class).getStringExtra("subId"));

        // A current-affairs quiz has no levels: its result leads back to the month's sets.
        Intent month = new Intent(context, ResultActivity.class).putExtra("correct", 1).putExtra("incorrect", 0)
                .putExtra("total", 3).putExtra("QuizSubId", "t2612Dec").putExtra("SubCatType", "5")
                .putExtra("quizORcAffairs", "cAffairs").putExtra("level", 1).putExtra("setName", "Dec 5").putExtra("allLevels", 1);
        // The month's result goes back with monthId instead of subId.
        ResultActivity monthResult = showResult(month);
        assertEquals("Go Back", monthResult.binding.nextLevelText.getText().toString());
        monthResult.binding.nextLevelButton.performClick();
        assertEquals("t2612Dec", started(monthResult, QuizSubCategoryActivity.class).getStringExtra("monthId"));
    }
}
