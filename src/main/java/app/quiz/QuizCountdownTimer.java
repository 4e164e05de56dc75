/*
 * Drives three per-second countdowns: a 6-second pause before the next quiz question, a question
 * countdown of caller-chosen length, and an 11-second wait on the contest screen. Every tick
 * writes the remaining whole seconds into the owning screen's views. When a quiz countdown ends,
 * it either moves currentIndex forward and calls showQuestion then resetOptions, or opens the
 * result screen after the last question. When the contest wait ends, the fragment's timer is
 * rebuilt, and the selected leaderboard is filled with preset rows and then queried from
 * Firestore, but only if that board is not yet marked loaded.
 */
package app.quiz;

import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.User;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;

/**
 * A single countdown class serves three screens. The constructor fixes mode and target, and onTick
 * and onFinish cast target back to QuizActivity or ContestFragment to match that mode.
 */
public final class QuizCountdownTimer extends CountDownTimer {

    /**
     * Typed as Object so one field can hold either owner. Each constructor pairs its mode with the
     * matching owner type, which is what keeps the casts in onTick and onFinish valid.
     */
    public final Object target;
    public final int mode;

    /**
     * Loading mode: 6000 ms in total, with a tick every 1000 ms.
     */
    public QuizCountdownTimer(QuizActivity activity) {
        super(6000, 1000);
        this.target = activity;
        this.mode = QuizCountdownTimer.MODE_LOADING;
    }

    /**
     * Question mode: the caller gives the length in ms. For example, 20000 gives a countdown of
     * about 20 one-second ticks.
     */
    public QuizCountdownTimer(QuizActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.target = activity;
        this.mode = QuizCountdownTimer.MODE_QUESTION;
    }

    /**
     * Reward mode on the contest screen: 11000 ms, during which each tick keeps the load button
     * disabled.
     */
    public QuizCountdownTimer(ContestFragment fragment) {
        super(11000, 1000);
        this.target = fragment;
        this.mode = QuizCountdownTimer.MODE_REWARD;
    }

    /**
     * These values are only chosen by the constructors and read in the two switch statements, so a
     * new mode needs a constructor and a case in both.
     */
    private static final int MODE_LOADING = 0;
    private static final int MODE_QUESTION = 1;
    private static final int MODE_REWARD = 2;

    @Override
    public void onTick(long remaining) {
        switch (mode) {
            case MODE_LOADING:
                // Integer division truncates. A tick with 5400 ms left shows "Loading Next in 5".
                String seconds = String.valueOf(remaining / 1000);
                ((QuizActivity) target).binding.timerText.setText("Loading Next in " + seconds);
                break;
            case MODE_QUESTION:
                QuizActivity activity = (QuizActivity) target;
                // Truncated whole seconds. For example, 12750 ms left shows 12.
                int questionSeconds = (int) (remaining / 1000);
                activity.binding.timerText.setText(String.valueOf(questionSeconds));
                // timeLimit drops by one per tick and is not derived from remaining. The
                // bar therefore stays in step only if timeLimit starts at the timer's
                // length in whole seconds.
                activity.timeLimit--;
                // The bar shows the decremented counter, not a value computed from remaining.
                activity.progressBar.setProgress(activity.timeLimit);
                break;
            case MODE_REWARD:
                ContestFragment fragment = (ContestFragment) target;
                int rewardSeconds = (int) (remaining / 1000);
                // Visibility and the disabled state are set again on every tick, so the button
                // stays locked for the whole wait.
                fragment.binding.loadingText.setText("Loading in " + rewardSeconds + " sec");
                fragment.binding.loadingText.setVisibility(View.VISIBLE);
                fragment.binding.loadButton.setEnabled(false);
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case MODE_LOADING:
                QuizActivity activity = (QuizActivity) target;
                // Advances while a later question exists. With 10 questions, index 8 passes (8 <=
                // 8) and moves to 9, while index 9 goes to the results. With an empty list the
                // bound is -2, so the result screen opens at once.
                if (activity.currentIndex <= activity.questions.size() - 2) {
                    activity.currentIndex++;
                    // showQuestion runs after the increment, so it reads the new index.
                    activity.showQuestion();
                    activity.resetOptions();
                } else {
                    // Both of the activity's timers are cancelled before the result screen opens,
                    // so no pending callback advances a finished quiz.
                    activity.countdownTimer.cancel();
                    activity.feedbackTimer.cancel();
                    activity.openResultScreen();
                }
                break;
            case MODE_QUESTION:
                QuizActivity quizActivity = (QuizActivity) target;
                // Same last-question test as the loading mode. On this path only countdownTimer is
                // cancelled before the results open.
                if (quizActivity.currentIndex <= quizActivity.questions.size() - 2) {
                    quizActivity.currentIndex++;
                    quizActivity.showQuestion();
                    quizActivity.resetOptions();
                } else {
                    quizActivity.countdownTimer.cancel();
                    quizActivity.openResultScreen();
                }
                break;
            case MODE_REWARD:
                ContestFragment fragment = (ContestFragment) target;
                // Undoes what each tick set: the label is hidden and the load button works again.
                fragment.binding.loadingText.setVisibility(View.GONE);
                fragment.binding.loadButton.setEnabled(true);
                // The finished timer is cancelled and initTimer is called. WeeklyTabClickListener
                // uses the same pair before start(), so the fragment is left holding a timer ready
                // for the next round.
                fragment.timer.cancel();
                fragment.initTimer();
                // 1 selects the monthly board, anything else the weekly one
                if (fragment.mode == 1) {
                    // Set only on the monthly path. The weekly path sets isTimerStopped instead.
                    fragment.isTimerRunning = true;
                    // The monthly list is built and queried only while isMonthlyLoaded is not set.
                    if (!fragment.isMonthlyLoaded) {
                        // Shown while the query is pending. Nothing in this method hides it again.
                        fragment.binding.loadingProgress.setVisibility(View.VISIBLE);
                        ArrayList<User> monthlyList = fragment.monthlyUsers;
                        // The list is cleared first, so a repeated load replaces the preset rows
                        // instead of adding another 30 after them.
                        monthlyList.clear();
                        monthlyList.add(new User("Meera Joshi", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Vikram Rao", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Imran Qureshi", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Nitin Verma", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/developer", 0L));
                        monthlyList.add(new User("Farah Ansari", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Rohit Singh", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Kavita Mishra", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Amit Patel", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Sunita Devi", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Pooja Rawat", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Nisha Bansal", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Arjun", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Salman Sheikh", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Manoj Pandey", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Nazia Siddiqui", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Deepak Chauhan", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Gaurav Tiwari", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Mohan Dubey", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Rekha Saini", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Neha Bhatt", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Ritu Agarwal", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Harpreet Sandhu", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Faizan Malik", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Sonu Thakur", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Zoya Hussain", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Pintu Rana", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Shyam Tripathi", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Naveen Kapoor", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        monthlyList.add(new User("Anjali Negi", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        monthlyList.add(new User("Preeti Bisht", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        // The adapter is attached before the query runs, so the 30 preset rows
                        // show until results arrive. The success listener receives this same
                        // adapter.
                        TopUsersAdapter monthlyAdapter = new TopUsersAdapter(fragment.getContext(), monthlyList, 1);
                        // The recycler shows this adapter's rows as a vertical, non-reversed list.
                        fragment.binding.monthlyRecycler.setAdapter(monthlyAdapter);
                        fragment.binding.monthlyRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false));
                        
                        // Sorts users by the entry of the rewardMonthly map keyed by the current
                        // monthKey, highest first, capped at 30 to match the preset rows. Step 0
                        // tells MultiStepSuccessListener these are monthly results.
                        fragment.firestore.collection("users")
                                .orderBy("rewardMonthly." + fragment.monthKey, Query.Direction.DESCENDING)
                                .limit(30)
                                .get()
                                .addOnSuccessListener(new MultiStepSuccessListener(
                                        0, fragment, monthlyAdapter));
                    }
                } else {
                    fragment.isTimerStopped = true;
                    // The weekly list is built and queried only while isWeeklyLoaded is not set.
                    if (!fragment.isWeeklyLoaded) {
                        // Same preset-then-query sequence as the monthly branch, but with the
                        // weekly list, adapter and recycler.
                        fragment.binding.loadingProgress.setVisibility(View.VISIBLE);
                        ArrayList<User> weeklyList = fragment.weeklyUsers;
                        // Clearing first keeps repeated loads at 10 preset rows.
                        weeklyList.clear();
                        weeklyList.add(new User("Sanjay Mehta", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        weeklyList.add(new User("Meera Joshi", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        weeklyList.add(new User("Rohit Singh", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        weeklyList.add(new User("Amit Patel", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        weeklyList.add(new User("Sunita Devi", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        weeklyList.add(new User("Kavita Mishra", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        weeklyList.add(new User("Farah Ansari", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        weeklyList.add(new User("Imran Qureshi", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        weeklyList.add(new User("Vikram Rao", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 0L));
                        weeklyList.add(new User("Pooja Rawat", "1@abc.com", "", "M", 
                                "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 0L));
                        // The last argument is 0 here and 1 on the monthly adapter, matching the
                        // mode values used for the boards.
                        TopUsersAdapter weeklyAdapter = new TopUsersAdapter(fragment.getContext(), weeklyList, 0);
                        fragment.binding.weeklyRecycler.setAdapter(weeklyAdapter);
                        fragment.binding.weeklyRecycler.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false));
                        
                        // Sorts on the rewardWeekly entry for weekKey, highest first, limited to
                        // 10 like the preset rows. Step 1 marks weekly results for the listener.
                        fragment.firestore.collection("users")
                                .orderBy("rewardWeekly." + fragment.weekKey, Query.Direction.DESCENDING)
                                .limit(10)
                                .get()
                                .addOnSuccessListener(new MultiStepSuccessListener(
                                        1, fragment, weeklyAdapter));
                    }
                }
                // A mode with no case does nothing in either callback.
                break;
        }
    }
}
