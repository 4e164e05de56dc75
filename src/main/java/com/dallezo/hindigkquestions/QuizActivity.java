/*
 * Runs one timed multiple-choice quiz session. onCreate binds the layout and reads the set's
 * identifiers from the intent. It then loads the matching rows from one of two SQLite databases
 * held by DatabaseHolder into a shuffled list of QuizQuestion and shows the first one. Each
 * question passes through showQuestion, which restarts the countdown and fills the views, then
 * through onClick and showAnswer, which lock the options, colour the right and wrong answers and
 * bump correctCount or wrongCount, then through resetOptions before the next showQuestion. When
 * the last question is submitted or the quiz is finished early, openResultScreen hands the counts
 * to ResultActivity and, on the last question, stores the next level in preferences.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.RewardedInterstitialLoadCallback;
import app.quiz.QuizCountdownTimer;
import common.QuizQuestion;
import app.quiz.RewardAdLoadCallback;
import app.quiz.AdLoadCallback;
import app.quiz.RevealAnswerClickListener;
import app.quiz.QuizCancelListener;
import app.quiz.PauseQuizClickListener;
import app.quiz.QuizNavigationListener;
import app.quiz.ResumeQuizClickListener;
import app.quiz.ReportBugClickListener;
import app.quiz.ToggleVisibilityClickListener;

import app.core.DatabaseHolder;
import core.QuizBinding;

import app.database.AppDatabaseHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class QuizActivity extends AppCompatActivity {

    /**
     * quizSubId is used as the SQLite table name and, joined with subCatType, as the key under
     * which openResultScreen stores progress. onCreate overwrites all four strings from the
     * intent, so these initial values only hold before that.
     */
    public String quizSubId = null, subCatType = null, quizOrCAffairs = "cAffairs", explanation, setName = "";
    /**
     * level filters quiz-mode rows and is stored as level + 1 when the last question is reached;
     * allLevels is only passed on to ResultActivity.
     */
    public int level, allLevels;
    /**
     * Raw list of QuizQuestion objects, filled and shuffled once in onCreate. Its order after the
     * shuffle is the question order for the whole session.
     */
    public ArrayList questions;

    public ProgressBar progressBar;
    /**
     * countdownTimer is built with the per-question limit and feedbackTimer without a duration;
     * showAnswer starts feedbackTimer. Both are cancelled on every path in this class that
     * finishes the activity or opens the results.
     */
    public QuizCountdownTimer countdownTimer, feedbackTimer;

    public Animation containerAnim, optionAnim;

    /**
     * currentIndex is the zero-based position in questions. showAnswer adds one to exactly one of
     * the two counters for each answered question, so their sum is the number answered.
     */
    public int currentIndex = 0, correctCount = 0, wrongCount = 0;
    public QuizQuestion currentQuestion;
    /**
     * Seconds per question; onCreate multiplies it by 1000 when it builds countdownTimer, so 60
     * gives 60000 ms.
     */
    public int timeLimit = 60;

    public final String[] tokenResult = {"guest-account"};
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public InterstitialAd interstitialAd;
    /**
     * fiftyFiftyEnabled turns false once the lifeline is used, and resetOptions reads it to keep
     * the button disabled on later questions; exitEnabled plays the same part for exitQuiz.
     */
    public boolean fiftyFiftyEnabled = true, exitEnabled = true, answerLocked;
    public Dialog explanationDialog, exitDialog, pauseDialog;
    public View pauseDialogView;
    /**
     * Shown from onCreate until showQuestion finds a non-empty question list.
     */
    public ProgressDialog loadingDialog;

    public QuizBinding binding;

    // Looks up a view of the quiz layout and fails the way view binding does when it is missing
    private static <T extends View> T requireView(View rootView, int id) {
        // The generic type is inferred from the assignment target, so an ID that is bound to a
        // different view class fails at the caller's assignment with a ClassCastException.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent so that the same root can go both to QuizBinding and to
        // setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_quiz, null, false);
        // Every lookup runs before setContentView, so a layout that lacks any of these IDs throws
        // before anything is shown.
        LinearLayout adContainer = requireView(rootView, R.id.ad_view);
        LinearLayout expandView = requireView(rootView, R.id.expand_view);
        ImageView backWithTimer = requireView(rootView, R.id.back_with_timer);
        ConstraintLayout quizHeader = requireView(rootView, R.id.quiz_header);
        TextView nextQuestion = requireView(rootView, R.id.next_question);
        ImageView questionImage = requireView(rootView, R.id.question_image);
        ImageView backToMenuBtn = requireView(rootView, R.id.back_to_menu_btn);
        LinearLayout feedbackRoot = requireView(rootView, R.id.feedback_root);
        TextView exitQuiz = requireView(rootView, R.id.exit_quiz);
        TextView fiftyFifty = requireView(rootView, R.id.fifty_fifty);
        LinearLayout lifelineLayout = requireView(rootView, R.id.lifeline_layout);
        NestedScrollView scrollView = requireView(rootView, R.id.scrollView);
        AppCompatButton submitBtn = requireView(rootView, R.id.submit_btn);
        TextView optionA = requireView(rootView, R.id.option_a);
        TextView optionB = requireView(rootView, R.id.option_b);
        TextView optionC = requireView(rootView, R.id.option_c);
        TextView optionD = requireView(rootView, R.id.option_d);
        ProgressBar loadProgress = requireView(rootView, R.id.dialog_load_progress);
        TextView question = requireView(rootView, R.id.question);
        TextView quesProgress = requireView(rootView, R.id.ques_progress);
        NestedScrollView optionContainer = requireView(rootView, R.id.scrollParent);
        TextView score = requireView(rootView, R.id.score);
        TextView quizTitle = requireView(rootView, R.id.quiz_title);
        TextView finishQuiz = requireView(rootView, R.id.finish_quiz);
        TextView timerText = requireView(rootView, R.id.timer_text);
        TextView timerLabel = requireView(rootView, R.id.timer_label);
        TextView titleText = requireView(rootView, R.id.title_text);
        TextView titleLabel = requireView(rootView, R.id.title_label);
        TextView unlockAnswer = requireView(rootView, R.id.unlock_answer);
        Toolbar toolbar = requireView(rootView, R.id.toolbar);
        LinearLayout subScore = requireView(rootView, R.id.sub_score);

        // The root is cast to ConstraintLayout, so activity_quiz must use one as its root element.
        binding = new QuizBinding((ConstraintLayout) rootView, adContainer, expandView, backWithTimer,
                nextQuestion, questionImage, backToMenuBtn, feedbackRoot, exitQuiz,
                fiftyFifty, scrollView, submitBtn, optionA, optionB,
                optionC, optionD, question, quesProgress, optionContainer,
                score, quizTitle, unlockAnswer, subScore, timerText, timerLabel);
        setContentView(rootView);

        // Both window flags apply only to this activity, which keeps the display on while a
        // question timer runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        // These extras choose which table and which rows load. quizORcAffairs has to be present,
        // because its value is compared with "quiz" further down.
        quizSubId = intent.getStringExtra("QuizSubId");
        subCatType = intent.getStringExtra("SubCatType");
        quizOrCAffairs = intent.getStringExtra("quizORcAffairs");
        setName = getIntent().getStringExtra("setName");
        // Both level values fall back to 1 when the caller leaves them out.
        level = intent.getIntExtra("level", 1);
        allLevels = getIntent().getIntExtra("allLevels", 1);


        // The two animations are loaded once and reused for every question in showQuestion.
        containerAnim = AnimationUtils.loadAnimation(this, R.anim.scale);
        optionAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        // This finds the same view as loadProgress above, looked up again after setContentView.
        progressBar = findViewById(R.id.dialog_load_progress);

        loadingDialog = new ProgressDialog(QuizActivity.this);
        loadingDialog.setMessage("Loading Questions...");
        // The dialog is shown before the query runs. showQuestion dismisses it only when at least
        // one question was loaded, so an empty set leaves it on screen.
        loadingDialog.show();
        // Cancelling the loading dialog, for example with back, asks whether to leave. Yes
        // finishes the activity, while no, or cancelling the question, shows the loading dialog
        // again.
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Dialog dialog = new Dialog(QuizActivity.this);
                dialog.setContentView(R.layout.exit_quiz);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Cancelling the confirmation goes back to the loading state, so the
                        // activity is not left with no dialog at all.
                        loadingDialog.show();
                    }
                });

                dialog.show();

                TextView yesButton = dialog.findViewById(R.id.dialog_yes);
                yesButton.setOnClickListener(view -> {
                    dialog.dismiss();
                    loadingDialog.dismiss();
                    finish();
                });

                TextView noButton = dialog.findViewById(R.id.dialog_no);
                noButton.setOnClickListener(view -> {
                    dialog.dismiss();
                    loadingDialog.show();
                });
            }
        });

        // Both timers are cancelled before finish so that neither goes on counting after the
        // activity closes.
        binding.backWithTimer.setOnClickListener(view -> {
            countdownTimer.cancel();
            feedbackTimer.cancel();
            resetOptions();
            finish();
        });

        // Moves on one question, as submit does; on the last one the pause timer opens the
        // results.
        binding.nextQuestion.setOnClickListener(view ->{
            // The guard keeps currentIndex inside the list. With 10 questions, indexes 0 to 8
            // advance and index 9 does nothing here.
            if (currentIndex <= questions.size() - 2) {
                currentIndex++;
                resetOptions();
                showQuestion();
            }
        });

        // Derived from timeLimit once, here. The countdown length is fixed when the timer is
        // constructed.
        long timeLimitMillis = timeLimit * 1000L;

        countdownTimer = new QuizCountdownTimer(this, timeLimitMillis);
        feedbackTimer = new QuizCountdownTimer(this);

        // Quiz mode filters by subCatType and level. Any other value reads the current-affairs
        // database and filters by subCatType only.
        if (quizOrCAffairs.equals("quiz")) {
            DatabaseHolder databaseHolder = DatabaseHolder.getInstance(getApplicationContext());
            // The open database is stored in the holder so that closeAll can release it once the
            // rows are copied.
            databaseHolder.subwiseQuizDatabase = ((AppDatabaseHelper) databaseHolder.subwiseQuizDb).getWritableDatabase();

            // The table is named by the QuizSubId extra. The filter values go in as selection
            // arguments, with the level as its decimal string.
            String tableName = quizSubId;
            String[] selectionArgs = new String[]{subCatType, String.valueOf(level)};

            String[] projection = {"ind", "q", "a", "b", "c", "d", "ans", "exp",};

            ArrayList list = new ArrayList<>();
            Cursor cursor = ((SQLiteDatabase) databaseHolder.subwiseQuizDatabase).query(tableName, projection,
                    "type = ? AND level = ? ", selectionArgs, null, null, null);
            // moveToFirst returns false on an empty result, which leaves list empty. Otherwise
            // each row becomes one QuizQuestion.
            if (cursor.moveToFirst()) {
                do {
                    QuizQuestion quizQuestion = new QuizQuestion();
                    quizQuestion.index = cursor.getString(cursor.getColumnIndex("ind"));
                    quizQuestion.question = cursor.getString(cursor.getColumnIndex("q")).replace("\\n", "\n");
                    quizQuestion.optionA = cursor.getString(cursor.getColumnIndex("a")).replace("\\n", "\n");
                    quizQuestion.optionB = cursor.getString(cursor.getColumnIndex("b")).replace("\\n", "\n");
                    quizQuestion.optionC = cursor.getString(cursor.getColumnIndex("c")).replace("\\n", "\n");
                    quizQuestion.optionD = cursor.getString(cursor.getColumnIndex("d")).replace("\\n", "\n");
                    // ans is compared with the letters a to d by showAnswer and by the 50-50
                    // lifeline, so it must hold one lowercase option letter.
                    quizQuestion.answer = cursor.getString(cursor.getColumnIndex("ans")).replace("\\n", "\n");
                    quizQuestion.explanation = cursor.getString(cursor.getColumnIndex("exp")).replace("\\n", "\n");
                    list.add(quizQuestion);
                } while (cursor.moveToNext());
            }
            cursor.close();
            questions = list;

            // Shuffling before showQuestion gives a new question order each time the activity
            // starts.
            Collections.shuffle(questions);

            showQuestion();
            // The rows are already copied into QuizQuestion objects, so the databases can be
            // closed after the first question is on screen.
            databaseHolder.closeAll();
        } else {
            DatabaseHolder databaseHolder = DatabaseHolder.getInstance(getApplicationContext());

            databaseHolder.cAffairsDatabase = ((AppDatabaseHelper) databaseHolder.cAffairsDb).getWritableDatabase();

            String tableName = quizSubId;
            String[] selectionArgs = new String[]{subCatType};

            String[] projection = {"ind", "q", "a", "b", "c", "d", "ans", "exp",};

            ArrayList list = new ArrayList<>();
            // Same projection and row mapping as quiz mode, but without the level filter.
            Cursor cursor = ((SQLiteDatabase) databaseHolder.cAffairsDatabase).query(tableName, projection,
                    "type = ? ", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    QuizQuestion quizQuestion = new QuizQuestion();
                    quizQuestion.index = cursor.getString(cursor.getColumnIndex("ind"));
                    quizQuestion.question = cursor.getString(cursor.getColumnIndex("q")).replace("\\n", "\n");
                    quizQuestion.optionA = cursor.getString(cursor.getColumnIndex("a")).replace("\\n", "\n");
                    quizQuestion.optionB = cursor.getString(cursor.getColumnIndex("b")).replace("\\n", "\n");
                    quizQuestion.optionC = cursor.getString(cursor.getColumnIndex("c")).replace("\\n", "\n");
                    quizQuestion.optionD = cursor.getString(cursor.getColumnIndex("d")).replace("\\n", "\n");
                    quizQuestion.answer = cursor.getString(cursor.getColumnIndex("ans")).replace("\\n", "\n");
                    quizQuestion.explanation = cursor.getString(cursor.getColumnIndex("exp")).replace("\\n", "\n");
                    list.add(quizQuestion);
                } while (cursor.moveToNext());
            }
            cursor.close();
            questions = list;
            Collections.shuffle(questions);

            showQuestion();
            databaseHolder.closeAll();
        }

        binding.quizTitle.setText(setName);
        // Opens the question image enlarged. The dialog shows the same Drawable object that
        // questionImage holds instead of loading it again.
        binding.expandView.setOnClickListener(view -> {
            Dialog dialog = new Dialog(QuizActivity.this);
            dialog.setContentView(R.layout.zoom_image_menu);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();

            ImageView imageViewExpand = dialog.findViewById(R.id.fullscreen_image);
            ImageView closeButton = dialog.findViewById(R.id.close_button);

            imageViewExpand.setImageDrawable(binding.questionImage.getDrawable());

            closeButton.setOnClickListener(closeView -> dialog.dismiss());

            dialog.setOnCancelListener(dialogInterface -> dialog.dismiss());
        });

        SharedPreferences pref = getSharedPreferences("admob", Context.MODE_PRIVATE);
        // Ad unit ids come from the "admob" preferences, and "na" is used when a key is missing.
        String bannerId = pref.getString("bQuiz", "na");

        AdView adView = new AdView(this);
        adView.setAdUnitId(bannerId);
        binding.adView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The AdMob SDK needs the ad size and unit id set before loadAd is called.
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(adRequest);

        AdRequest rewardedAdRequest = new AdRequest.Builder().build();

        SharedPreferences rewardPref = getSharedPreferences("admob", Context.MODE_PRIVATE);
        String rewardedId = rewardPref.getString("rewUnlockAns", "na");

        // This rewarded ad, read from the rewUnlockAns id, is loaded in addition to the rewarded
        // interstitial that loadRewardedAd requests below.
        RewardedAd.load(this, rewardedId, rewardedAdRequest, new RewardAdLoadCallback(this, 1));

        loadInterstitialAd();

        loadRewardedAd();

        //50_50
        binding.fiftyFifty.setOnClickListener(v -> {
            // Removing the answer letter from a to d leaves the three wrong letters, and the first
            // two after the shuffle are greyed. For example, answer c leaves [a, b, d]; a shuffle
            // to [d, a, b] greys D and A and leaves B and C.
            String correct = currentQuestion.answer;
            //remove two wrong answers
            ArrayList wrongOptions = new ArrayList();
            wrongOptions.add("a");
            wrongOptions.add("b");
            wrongOptions.add("c");
            wrongOptions.add("d");
            wrongOptions.remove(correct);
            Collections.shuffle(wrongOptions);
            String firstGreyed = (String) wrongOptions.get(0);
            String secondGreyed = (String) wrongOptions.get(1);

            // Greying changes only the text colour and background. The greyed options stay
            // enabled.
            if (firstGreyed.equals("a")) {
                binding.optionA.setTextColor(Color.GRAY);
                binding.optionA.setBackgroundResource(R.drawable.dis_option);
            } else if (firstGreyed.equals("b")) {
                binding.optionB.setTextColor(Color.GRAY);
                binding.optionB.setBackgroundResource(R.drawable.dis_option);
            } else if (firstGreyed.equals("c")) {
                binding.optionC.setTextColor(Color.GRAY);
                binding.optionC.setBackgroundResource(R.drawable.dis_option);
            } else if (firstGreyed.equals("d")) {
                binding.optionD.setTextColor(Color.GRAY);
                binding.optionD.setBackgroundResource(R.drawable.dis_option);
            }

            if (secondGreyed.equals("a")) {
                binding.optionA.setTextColor(Color.GRAY);
                binding.optionA.setBackgroundResource(R.drawable.dis_option);
            } else if (secondGreyed.equals("b")) {
                binding.optionB.setTextColor(Color.GRAY);
                binding.optionB.setBackgroundResource(R.drawable.dis_option);
            } else if (secondGreyed.equals("c")) {
                binding.optionC.setTextColor(Color.GRAY);
                binding.optionC.setBackgroundResource(R.drawable.dis_option);
            } else if (secondGreyed.equals("d")) {
                binding.optionD.setTextColor(Color.GRAY);
                binding.optionD.setBackgroundResource(R.drawable.dis_option);
            }

            //disable used lifeline button
            fiftyFiftyEnabled = false;
            // With the flag cleared above, resetOptions keeps this disabled state on every later
            // question. resetQuizState is the only shown code that sets the flag back.
            binding.fiftyFifty.setEnabled(false);
            binding.fiftyFifty.setAlpha(0.5f);

        });

        // Yes cancels both timers and finishes. No only dismisses, which leaves the question and
        // its timer running.
        binding.exitQuiz.setOnClickListener(v -> {
            Dialog dialog = new Dialog(QuizActivity.this);
            dialog.setContentView(R.layout.exit_quiz);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            dialog.setOnCancelListener(dialogInterface -> {
                dialog.dismiss();
            });

            dialog.show();

            TextView yesButton = dialog.findViewById(R.id.dialog_yes);
            yesButton.setOnClickListener(view -> {
                countdownTimer.cancel();
                feedbackTimer.cancel();
                finish();
            });

            TextView noButton = dialog.findViewById(R.id.dialog_no);
            noButton.setOnClickListener(view -> {
                dialog.dismiss();
            });

        });

        // Reveal, menu navigation and pause are handed to app.quiz listener classes that each
        // receive this activity.
        binding.revealAnswerButton.setOnClickListener(new RevealAnswerClickListener(this));
        binding.backToMenuBtn.setOnClickListener(new QuizNavigationListener(this));

        // Pause: the dialog stops the question timer and offers resume or a bug report.
        pauseDialog = new Dialog(QuizActivity.this);
        // The pause dialog is built once and reused. Its view is kept in pauseDialogView so that
        // the resume and bug-report buttons can be wired.
        pauseDialog.setContentView(pauseDialogView = getLayoutInflater().inflate(R.layout.quiz_pause_dialog, null));
        pauseDialog.setOnCancelListener(new QuizCancelListener(this, 2));
        pauseDialogView.findViewById(R.id.resume_quiz).setOnClickListener(new ResumeQuizClickListener(this));
        pauseDialogView.findViewById(R.id.submit_bug).setOnClickListener(new ReportBugClickListener(this));
        pauseDialogView.findViewById(R.id.report_bug).setOnClickListener(new ToggleVisibilityClickListener(this,
                pauseDialogView.findViewById(R.id.submit_bug), pauseDialogView.findViewById(R.id.report_bug)));
        binding.pauseButton.setOnClickListener(new PauseQuizClickListener(this));
    }

    /**
     * Zeroes the position and both counters and re-arms the 50-50 flag. Views and timers are left
     * as they are, so the screen changes only after resetOptions and showQuestion run.
     */
    public static void resetQuizState(QuizActivity activity) {
        activity.currentIndex = activity.correctCount = activity.wrongCount = 0;
        activity.fiftyFiftyEnabled = true;
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current width and height. The view
     * therefore has to be laid out already, because createBitmap throws when either size is zero.
     */
    public static Bitmap captureQuizView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background colour is painted first, so transparent parts of the view come out in the
        // app's background colour.
        canvas.drawColor(ContextCompat.getColor(view.getContext(), R.color.default_bg_color));
        // Re-applies the view's current bounds before it is drawn.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);

        LinearLayout subScoreView = view.findViewById(R.id.sub_score);
        LinearLayout feedbackView = view.findViewById(R.id.feedback_root);
        NestedScrollView scrollParentContent = view.findViewById(R.id.scrollParent);

        // These changes come after the draw call, so they change the live layout and not the
        // returned bitmap.
        subScoreView.setVisibility(View.GONE);
        feedbackView.setVisibility(View.VISIBLE);
        scrollParentContent.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));

        return bitmap;
    }

    public final Uri saveBitmapToCache(final Bitmap bitmap, final Context context) {
        // Saves the bitmap as a JPEG in the cache "images" folder and returns its provider URI
        Uri imageUri = null;
        File imagesFolder = new File(context.getCacheDir(), "images");
        try {
            // If the folder cannot be created, opening the stream throws FileNotFoundException,
            // which the IOException catch handles.
            imagesFolder.mkdirs();
            // The file name is fixed, so each save replaces the previous image.
            File imagePath = new File(imagesFolder, getPackageName() + "_" + "QuizQuestion" + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(imagePath);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The authority is the package name plus ".provider". It has to match a FileProvider
            // declared for the app that covers this cache folder, or getUriForFile throws
            // IllegalArgumentException.
            imageUri = FileProvider.getUriForFile(context, getPackageName() + ".provider", imagePath);
        } catch (IOException e) {
            // On failure the message is shown as a toast and null is returned, so callers must
            // handle a null URI.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return imageUri;
    }

    //quiz interstitial ad
    public final void loadInterstitialAd() {
        // Each call builds a fresh request and reads the unit id from preferences again.
        AdRequest adRequest = new AdRequest.Builder().build();
        SharedPreferences pref = getSharedPreferences("admob", Context.MODE_PRIVATE);
        String iQuiz = pref.getString("iQuiz", "na");

        InterstitialAd.load(this, iQuiz, adRequest, new AdLoadCallback(QuizActivity.this, 1));

    }

    //quiz rewarded interstitial ad
    public final void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        SharedPreferences pref = getSharedPreferences("admob", Context.MODE_PRIVATE);
        String iRQuiz = pref.getString("iRQuiz", "na");

        // onClick calls this again when no rewarded interstitial is ready at the end of the quiz,
        // so a later session may find one loaded.
        RewardedInterstitialAd.load(this, iRQuiz, adRequest, new RewardedInterstitialLoadCallback(QuizActivity.this, 1));
    }

    /**
     * Handles clicks from the four options and the submit, finish and menu buttons, told apart by
     * view ID. All four options are disabled first, whatever view was clicked; submit re-enables
     * them through resetOptions.
     */
    public void onClick(View view) {
        binding.optionA.setEnabled(false);
        binding.optionB.setEnabled(false);
        binding.optionC.setEnabled(false);
        binding.optionD.setEnabled(false);

        switch (view.getId()) {
            case R.id.option_a:
            case R.id.option_b:
            case R.id.option_c:
            case R.id.option_d:
                // Answering stops the question countdown, so it cannot run out on a question that
                // is already answered.
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }

                // The view ID is passed on as a decimal string, and showAnswer maps it back to a
                // letter.
                String selectedOptionId = String.valueOf(view.getId());
                showAnswer((TextView) view, selectedOptionId);
                break;

            case R.id.submit_btn:
                // Not on the last question, so move on. With 10 questions, indexes 0 to 8 advance
                // and index 9 takes the results path.
                if (currentIndex <= questions.size() - 2) {
                    currentIndex++;
                    resetOptions();
                    showQuestion();
                } else {
                    countdownTimer.cancel();
                    feedbackTimer.cancel();
                    // When a rewarded interstitial is loaded, the results open only from its
                    // reward callback. Otherwise another load is requested and the results open at
                    // once.
                    if (rewardedInterstitialAd != null) {
                        rewardedInterstitialAd.show(QuizActivity.this, rewardItem -> {
                            openResultScreen();
                        });
                    } else {
                        loadRewardedAd();
                        openResultScreen();
                    }
                }
                break;
            // Ends early with the counts so far. openResultScreen then stores no new level unless
            // this is already the last question.
            case R.id.finish_quiz:
                countdownTimer.cancel();
                feedbackTimer.cancel();
                if (rewardedInterstitialAd != null) {
                    rewardedInterstitialAd.show(QuizActivity.this, rewardItem -> {
                        openResultScreen();
                    });
                } else {
                    loadRewardedAd();
                    openResultScreen();
                }
                break;
            // Leaves without results, restoring the options before the activity finishes.
            case R.id.go_to_menu_btn:
                countdownTimer.cancel();
                feedbackTimer.cancel();
                resetOptions();
                finish();
                break;
        }
    }

    /**
     * Marks the chosen option against currentQuestion.answer, updates one counter and the score
     * label, and starts feedbackTimer. It relies on showQuestion having set currentQuestion and on
     * onClick having already disabled the options.
     */
    public final void showAnswer(TextView selectedOption, String selectedOptionId) {
        binding.expandedView.setVisibility(View.GONE);
        feedbackTimer.start();
        binding.expandView.setEnabled(false);
        binding.nextQuestion.setVisibility(View.VISIBLE);
        binding.backToMenuBtn.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.nextQuestion.setVisibility(View.VISIBLE);
                binding.backToMenuBtn.setVisibility(View.VISIBLE);
            }
        }, 250);

        // Scrolls after 400 ms so that the chosen option's bottom edge comes into view. getBottom
        // is measured from the option's parent.
        new Handler().postDelayed(() -> binding.scrollView.smoothScrollTo(0, selectedOption.getBottom()), 400);


        String correctOption = currentQuestion.answer;

        // Convert selectedOptionId to option letter
        String selectedOptionLetter = "";
        if (selectedOptionId.equals(String.valueOf(R.id.option_a))) selectedOptionLetter = "a";
        else if (selectedOptionId.equals(String.valueOf(R.id.option_b))) selectedOptionLetter = "b";
        else if (selectedOptionId.equals(String.valueOf(R.id.option_c))) selectedOptionLetter = "c";
        else if (selectedOptionId.equals(String.valueOf(R.id.option_d))) selectedOptionLetter = "d";


        // The label shows +10 for a correct answer, while correctCount goes up by one.
        if (selectedOptionLetter.equals(correctOption)) {
            correctCount += 1;
            selectedOption.setBackground(getResources().getDrawable(R.drawable.right_option));
            binding.score.setText("Score: (+10)");
            binding.score.setVisibility(View.VISIBLE);
            binding.score.setTextColor(Color.parseColor("#00B107"));
        } else {
            wrongCount += 1;
            // The correct option is highlighted by its letter, then the chosen one is styled as
            // wrong. Choosing B when the answer is d gives D the right style and B the wrong
            // style.
            if (currentQuestion.answer.equals("a")) {
                binding.optionA.setBackground(getResources().getDrawable(R.drawable.right_option));
                binding.optionA.setTextColor(getResources().getColor(R.color.default_text_color));
            } else if (currentQuestion.answer.equals("b")) {
                binding.optionB.setBackground(getResources().getDrawable(R.drawable.right_option));
                binding.optionB.setTextColor(getResources().getColor(R.color.default_text_color));
            } else if (currentQuestion.answer.equals("c")) {
                binding.optionC.setBackground(getResources().getDrawable(R.drawable.right_option));
                binding.optionC.setTextColor(getResources().getColor(R.color.default_text_color));
            } else if (currentQuestion.answer.equals("d")) {
                binding.optionD.setBackground(getResources().getDrawable(R.drawable.right_option));
                binding.optionD.setTextColor(getResources().getColor(R.color.default_text_color));
            }
            selectedOption.setBackground(getResources().getDrawable(R.drawable.wrong_option));
            binding.score.setText("Score: (+0)");
            binding.score.setVisibility(View.VISIBLE);
            binding.score.setTextColor(Color.parseColor("#D50F00"));
        }

    }

    /**
     * finishAffinity closes this activity and those below it in the task before ResultActivity
     * starts, so back from the results does not return to the quiz.
     */
    public final void openResultScreen() {
        finishAffinity();
        Intent resultIntent = new Intent(QuizActivity.this, ResultActivity.class);
        resultIntent.putExtra("correct", correctCount);
        resultIntent.putExtra("incorrect", wrongCount);
        resultIntent.putExtra("total", questions.size());
        resultIntent.putExtra("QuizSubId", quizSubId);
        resultIntent.putExtra("SubCatType", subCatType);
        resultIntent.putExtra("quizORcAffairs", quizOrCAffairs);
        resultIntent.putExtra("level", level);
        resultIntent.putExtra("setName", setName);
        resultIntent.putExtra("allLevels", allLevels);
        startActivity(resultIntent);

        // Progress is saved only when currentIndex is at or past the last index. With 10
        // questions, currentIndex 9 > 8 stores level + 1 under quizSubId_subCatType in
        // "quizLevel"; finishing early at index 4 stores nothing.
        if(currentIndex > questions.size()-2){
            String levelKey = quizSubId+"_"+subCatType;
            int nextLevel = level+1;
            SharedPreferences.Editor editor = getSharedPreferences("quizLevel", MODE_PRIVATE).edit();
            editor.putInt(levelKey, nextLevel);
            editor.apply();
        }
    }

    /**
     * Restores the four options to enabled, with the plain background and default colour, scrolls
     * to the top, and sets both lifeline buttons from their flags. The advance paths call it just
     * before showQuestion.
     */
    public final void resetOptions() {
        binding.optionA.setEnabled(true);
        binding.optionB.setEnabled(true);
        binding.optionC.setEnabled(true);
        binding.optionD.setEnabled(true);
        binding.scrollView.fullScroll(View.FOCUS_UP);
        if (fiftyFiftyEnabled) {
            binding.fiftyFifty.setEnabled(true);
            binding.fiftyFifty.setAlpha(1f);
        } else {
            binding.fiftyFifty.setEnabled(false);
            binding.fiftyFifty.setAlpha(0.5f);
        }
        if (exitEnabled) {
            binding.exitQuiz.setEnabled(true);
            binding.exitQuiz.setAlpha(1f);
        } else {
            binding.exitQuiz.setEnabled(false);
            binding.exitQuiz.setAlpha(0.5f);
        }

        binding.optionA.setBackground(getResources().getDrawable(R.drawable.option));
        binding.optionB.setBackground(getResources().getDrawable(R.drawable.option));
        binding.optionC.setBackground(getResources().getDrawable(R.drawable.option));
        binding.optionD.setBackground(getResources().getDrawable(R.drawable.option));

        binding.optionA.setAlpha(1f);
        binding.optionB.setAlpha(1f);
        binding.optionC.setAlpha(1f);
        binding.optionD.setAlpha(1f);

        binding.optionA.setTextColor(getResources().getColor(R.color.default_text_color));
        binding.optionB.setTextColor(getResources().getColor(R.color.default_text_color));
        binding.optionC.setTextColor(getResources().getColor(R.color.default_text_color));
        binding.optionD.setTextColor(getResources().getColor(R.color.default_text_color));

        binding.submitBtn.setBackground(getResources().getDrawable(R.drawable.option));
        binding.submitBtn.setTextColor(getResources().getColor(R.color.default_text_color));
    }

    /**
     * Shows the question at currentIndex and restarts the countdown, so callers set currentIndex
     * first. It also sets the submit label on the last question, decides when an interstitial is
     * due, and rebuilds the explanation dialog for the new question.
     */
    public final void showQuestion() {

        //Show initial views
        binding.expandedView.setVisibility(View.VISIBLE);
        binding.score.setVisibility(View.GONE);
        binding.nextQuestion.setVisibility(View.GONE);
        binding.backToMenuBtn.setVisibility(View.GONE);
        binding.expandView.setEnabled(true);


        //Stop all previous CountDown Timers
        feedbackTimer.cancel();
        // Both timers are cancelled before the restart, so only one countdown runs per question.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        //Start CountDown Timer...
        if (questions.size() != 0) {
            // With no questions neither step happens: the loading dialog stays up and no countdown
            // starts.
            loadingDialog.dismiss();
            countdownTimer.start();
        }

        timeLimit = 60;

        // The guard keeps get() in bounds. Past the end, the views keep the previous question.
        if (currentIndex < questions.size()) {
            // Shown one-based, so index 0 of 10 reads 1/10.
            binding.quesProgress.setText(String.format("%d/%d", currentIndex + 1, questions.size()));
            currentQuestion = (QuizQuestion) questions.get(currentIndex);
            binding.question.setText(currentQuestion.question);
            binding.optionA.setText(currentQuestion.optionA);
            binding.optionB.setText(currentQuestion.optionB);
            binding.optionC.setText(currentQuestion.optionC);
            binding.optionD.setText(currentQuestion.optionD);
            // The image is set back to the blank drawable for every question.
            Glide.with(getApplicationContext()).load("android.resource://com.dallezo.hindigkquestions/drawable/blank").into(binding.questionImage);
            explanation = currentQuestion.explanation;


            binding.resizableView.startAnimation(containerAnim);
            binding.question.startAnimation(optionAnim);
            binding.optionA.startAnimation(optionAnim);
            binding.optionB.startAnimation(optionAnim);
            binding.optionC.startAnimation(optionAnim);
            binding.optionD.startAnimation(optionAnim);
        }

        // On the last question the submit button becomes the evaluate step. Otherwise an
        // interstitial is due after every fifth question while at least three questions remain
        // after it; with 20 questions that is at indexes 4, 9 and 14 (5, 10 and 15 are below 18),
        // but not at 19.
        if (currentIndex == questions.size() - 1) {
            binding.submitBtn.setText("Submit & Evaluate");
        } else if ((currentIndex + 1) % 5 == 0 && ((currentIndex + 1) < questions.size() - 2)) {
            if (interstitialAd != null) {
                interstitialAd.show(QuizActivity.this);
            } else {
                loadInterstitialAd();
            }
        }

        // A new explanation dialog is built for each question and holds that question's
        // explanation text. It is not shown here.
        explanationDialog = new Dialog(QuizActivity.this);
        explanationDialog.setContentView(R.layout.quiz_img_dialog);

        explanationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        explanationDialog.setCancelable(true);
        explanationDialog.getWindow().setGravity(Gravity.CENTER);

        // Only the close button starts visible; the reward options and the share button are
        // hidden.
        explanationDialog.findViewById(R.id.dialog_reward_two_options_id).setVisibility(View.GONE);
        explanationDialog.findViewById(R.id.enlarge_close_layout1_id).setVisibility(View.GONE);
        explanationDialog.findViewById(R.id.enlarge_close_layout2_id).setVisibility(View.VISIBLE);

        explanationDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        explanationDialog.setOnCancelListener(dialogInterface -> {
            explanationDialog.dismiss();
        });

        Button closeButton = explanationDialog.findViewById(R.id.enlarge_close_layout2_id);
        Button shareButton = explanationDialog.findViewById(R.id.enlarge_close_layout1_id);
        TextView dialogMessage = explanationDialog.findViewById(R.id.dialog_message_id);
        ImageView close = explanationDialog.findViewById(R.id.right_icon_id);

        dialogMessage.setText(explanation);


        closeButton.setOnClickListener(view -> {
            explanationDialog.dismiss();
        });

        // The corner icon dismisses the dialog and puts the buttons back to the state set above,
        // with close shown and share hidden.
        close.setOnClickListener(view -> {
            explanationDialog.dismiss();
            closeButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
        });

        // Shares a Play Store link for this app's package through the system chooser.
        shareButton.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://" + "play.google.com/store/apps/details?id=" + getPackageName()
            );
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, "Please Share or Invite Friends"));
        });

    }

    /**
     * Registered in onStart and unregistered in onStop, so the calls stay paired. Unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    @Override
    public final void onStart() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        // A new dialog is built on each back press. Yes only dismisses it and keeps the quiz
        // running, while no cancels both timers and runs the default back handling.
        exitDialog = new Dialog(QuizActivity.this);
        exitDialog.setContentView(R.layout.single_cat_exit_menu);

        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.getWindow().setGravity(Gravity.CENTER);
        exitDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        exitDialog.setOnCancelListener(dialogInterface -> exitDialog.dismiss());

        exitDialog.show();
        TextView no = exitDialog.findViewById(R.id.no_button);
        TextView yes = exitDialog.findViewById(R.id.yes_button);

        yes.setOnClickListener(view -> exitDialog.dismiss());

        no.setOnClickListener(view -> {
            // Both timers are cancelled first, as backWithTimer does.
            countdownTimer.cancel();
            feedbackTimer.cancel();
            QuizActivity.super.onBackPressed();
        });
    }

}
