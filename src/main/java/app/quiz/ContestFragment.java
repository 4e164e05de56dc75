/*
 * Builds the contest screen in onCreateView and keeps all screen state in public fields that
 * separate listener, timer and callback classes read and change through the fragment reference
 * passed to their constructors. onCreateView works out the week and month keys on India time and
 * fills both leaderboards with placeholder rows. For a signed-in user it then builds the reward
 * dialog, wires the rank buttons, shows last week's winner from a local cache or asks Firestore
 * for it, starts the countdown and prints the time left until next week. The dialog and timer must
 * exist before bindDialogButtons or timer.start is used, so those calls belong on the signed-in
 * path. onPause and onResume stop and restart the countdown through the resumeTimerPending flag.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.ContestBinding;
import app.ratedialog.RatingDialogState;

import com.bumptech.glide.Glide;
import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.User;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Scanner;
import java.util.TimeZone;

/**
 * Contest screen with weekly and monthly leaderboards. Signed-in users also get the reward dialog,
 * the countdown timer, last week's winner and the time left in the week. Guests get the rating
 * dialog and a disabled action button.
 */
public class ContestFragment extends Fragment {
    /**
     * Set in onCreateView; null before the view is created.
     */
    public ContestBinding binding;
    public final FirebaseAuth auth = FirebaseAuth.getInstance();
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    /**
     * Built only when a user is signed in, so it stays null for guests.
     */
    public Dialog dialog;
    /**
     * Created by initTimer on the signed-in path only; onPause checks for null because guests
     * never get a timer.
     */
    public QuizCountdownTimer timer;
    public AdWaitTimer rewardWaitTimer;
    /**
     * weekKey and monthKey are set in onCreateView; winKey holds the SharedPreferences key for
     * last week's cached winner.
     */
    public String weekKey, monthKey, lastWeekWinner, winKey;
    public long monthlyReward = 0, weeklyReward = 0;
    public int usersAbove, userCount = 0, mode = 0;
    /**
     * onPause reads isTimerRunning and isTimerStopped, and onResume restarts the timer only when
     * resumeTimerPending is true.
     */
    public boolean isTimerRunning = false, isTimerStopped = false, resumeTimerPending = false, isWeeklyLoaded = false, isMonthlyLoaded = false;
    public RewardedAd rewardedAd;
    /**
     * Each list gets ten placeholder rows in onCreateView before any adapter is bound to it.
     */
    public final ArrayList<User> monthlyUsers = new ArrayList<>();
    public final ArrayList<User> weeklyUsers = new ArrayList<>();

    /**
     * Looks up both buttons inside fragment.dialog, so it needs the dialog that onCreateView
     * builds only for signed-in users. The mode string goes unchanged to the reward listener.
     */
    public static void bindDialogButtons(ContestFragment fragment, String mode) {
        final Button reward = fragment.dialog.findViewById (R.id.btnReward);
        final TextView noThanks = fragment.dialog.findViewById (R.id.txtNoThanks);
        noThanks.setOnClickListener (new NoThanksClickListener (fragment));
        reward.setOnClickListener (new RewardButtonClickListener (fragment, mode));
    }

    /**
     * The ad unit id is read from the "admob" preferences under "rewRank", with "na" as the
     * default when nothing is stored. The result is handed to RewardAdLoadCallback with mode 0.
     */
    public static void loadRewardedAd (ContestFragment fragment) {
        RewardedAd.load ((fragment.getLayoutInflater ().getContext ()), (fragment.getContext ().getSharedPreferences ("admob", Context.MODE_PRIVATE).getString ("rewRank", "na")), new AdRequest.Builder().build(), new RewardAdLoadCallback (fragment, 0));
    }

    /**
     * Must run before timer.start; onCreateView calls it just ahead of the winner lookup.
     */
    public void initTimer() {
        timer = new QuizCountdownTimer(this);
    }

    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ContestBinding.inflate (inflater, container, false);
        Calendar calendar = Calendar.getInstance ();
        // Setting Sunday as the first day also changes how WEEK_OF_YEAR is counted. The fixed zone
        // keeps week and month boundaries on India time whatever the device's own settings are.
        calendar.setFirstDayOfWeek (Calendar.SUNDAY);
        calendar.setTimeZone (TimeZone.getTimeZone ("Asia/Calcutta"));
        int weekOfYear = calendar.get (Calendar.WEEK_OF_YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, e.g. March gives 3 and
        // "_month_03".
        int month = (calendar.get (Calendar.MONTH) + 1);
        int year = calendar.get (Calendar.YEAR);
        // Zero-padded to a fixed width, e.g. week 5 of 2024 gives "year_2024_week_05". A week
        // key takes the week's own year: 30 Dec 2024 is in week 01 of 2025.
        weekKey = "year_" + calendar.getWeekYear () + "_week_" + String.format ("%02d", weekOfYear);
        monthKey = "year_" + year + "_month_" + String.format ("%02d", month);
        // Uses getWeekYear like weekKey, so the label and the key always name the same year.
        String week = String.format ("Current Week: %02d & Year: %d", weekOfYear, calendar.getWeekYear ());
        binding.currentWeekText.setText (week);
        // Placeholder rows with falling scores fill the weekly list.
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 140));
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 130));
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 110));
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/developer", 100));
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 80));
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 70));
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 60));
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 40));
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 30));
        weeklyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 20));
        // The weekly rows go into dailyList with adapter mode 0, so the view name does not match
        // the data it shows.
        TopUsersAdapter weeklyAdapter = new TopUsersAdapter (getContext (), weeklyUsers, 0);
        binding.dailyList.setAdapter (weeklyAdapter);
        binding.dailyList.setLayoutManager (new LinearLayoutManager (getContext ()));
        weeklyAdapter.notifyDataSetChanged ();
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 1290));
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 1180));
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 1070));
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/developer", 960));
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 940));
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 920));
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 830));
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m", 640));
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 580));
        monthlyUsers.add (new User ("Loading name...", "1@abc.com", "", "M", "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f", 510));
        // The monthly rows go into weeklyList with adapter mode 1.
        TopUsersAdapter monthlyAdapter = new TopUsersAdapter (getContext (), monthlyUsers, 1);
        binding.weeklyList.setAdapter (monthlyAdapter);
        binding.weeklyList.setLayoutManager (new LinearLayoutManager (getContext ()));
        monthlyAdapter.notifyDataSetChanged ();
        // Signed-in path: reward dialog, rank buttons, last winner, countdown and time left.
        if (auth.getCurrentUser() != null) {
            binding.actionButton.setEnabled(true);
            dialog = new Dialog (getContext ());
            dialog.setContentView (R.layout.welcome_dialog);
            dialog.getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
            // Because the dialog is cancelable, the back key cancels it and runs
            // DialogCancelListener in mode 0.
            dialog.setCancelable (true);
            dialog.setOnCancelListener (new DialogCancelListener (this, 0));
            dialog.getWindow ().setGravity (Gravity.CENTER);
            dialog.getWindow ().setLayout (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final Button reward = dialog.findViewById (R.id.btnReward);
            // The wait timer gets the reward button from the dialog layout, so the dialog's
            // content must be set first.
            rewardWaitTimer = new AdWaitTimer (this, reward);

            // dailyButton opens the weekly ranking and weeklyButton the monthly one, following the
            // same shift as the lists.
            binding.dailyButton.setEnabled (true);
            binding.dailyButton.setOnClickListener (new WeeklyRankClickListener (this));
            binding.weeklyButton.setEnabled (true);
            binding.weeklyButton.setOnClickListener (new MonthlyRankClickListener (this));

            initTimer ();

            // Previous week's winner is cached under "win_" + that week's year + its week
            calendar.add (Calendar.WEEK_OF_YEAR, -1);
            String lastWeek = winKey = "win_" + calendar.getWeekYear () + String.format ("%02d", calendar.get (Calendar.WEEK_OF_YEAR));
            lastWeekWinner = getContext ().getSharedPreferences ("winnersWeekly", Context.MODE_PRIVATE).getString (lastWeek, "na");
            // "na" is the default, meaning nothing is cached for that week, so the app/info
            // document is fetched and WinnerRankListener handles it in mode 0.
            if (lastWeekWinner.equals ("na")) {
                firestore.collection ("appdata").document ("info").get ().addOnSuccessListener (new WinnerRankListener (this, 0));
            } else {
                // Only the first line of the cached value is used, split on "|" into name, title
                // and image URL. A line with fewer than three fields would throw when the array is
                // indexed.
                String userDetails = new Scanner (lastWeekWinner).nextLine ();
                String[] detailsArray = userDetails.split ("\\|");
                String userLastWeekName = detailsArray[0];
                String userLastWeekTitle = detailsArray[1];
                String userLastWeekImageUrl = detailsArray[2];

                Glide.with (getContext ()).load (userLastWeekImageUrl).placeholder (R.drawable.app_name).into (binding.lastWinnerImage);
                binding.lastWinnerName.setText (userLastWeekName);
                binding.lastWinnerName.setSelected (true);
                binding.lastWinnerTitle.setText (userLastWeekTitle);

                // The label shows the whole cached string, including any lines after the first.
                String textDetails = "Last week winner: " + lastWeekWinner;
                binding.lastWeekWinnerText.setText (textDetails);
            }
            // Starts on both branches, even while the Firestore winner query may still be pending.
            timer.start ();

            // This calendar keeps the default first day of the week, unlike the one above. It is
            // moved to that week's Sunday at 00:00:00 India time and then pushed forward 7 days.
            Calendar calendarNew = Calendar.getInstance ();
            TimeZone calcuttaTimeZone = TimeZone.getTimeZone("Asia/Calcutta");
            calendarNew.setTimeZone(calcuttaTimeZone);
            calendarNew.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            calendarNew.set(Calendar.HOUR_OF_DAY, 0);
            calendarNew.set(Calendar.MINUTE, 0);
            calendarNew.set(Calendar.SECOND, 0);
            calendarNew.add(Calendar.DAY_OF_MONTH, 7);
            Date currentDate = new Date();
            // Example: timeDiff 90,061,000 ms gives 90,061,000 / 86,400,000 = 1 day, 25 % 24 = 1
            // hr, 1,501 % 60 = 1 min and 90,061 % 60 = 1 sec.
            long timeDiff = calendarNew.getTime().getTime() - currentDate.getTime();
            long days = timeDiff / (24 * 60 * 60 * 1000);
            long hours = (timeDiff / (60 * 60 * 1000)) % 24;
            long minutes = (timeDiff / (60 * 1000)) % 60;
            long seconds = (timeDiff / 1000) % 60;
            String timeLeft = "Time Left - " + days + " Day : " + hours + " Hr : " + minutes + " Min : " + seconds + " Sec";
            binding.timeLeftText.setText(timeLeft);
        } else {
            // Guest path: shows the rating dialog and disables the action button, but its click
            // listener is still set below.
            new RatingDialogState(container.getContext()).show();
            binding.actionButton.setEnabled(false);
        }

        // These listeners are set for guests and signed-in users alike.
        binding.actionButton.setOnClickListener (new ReferClickListener (this));
        binding.toggleButton.setOnClickListener (new MonthlyTabClickListener (this));
        binding.retryButton.setOnClickListener (new WeeklyTabClickListener (this));
        // The status text is fixed here, and its click listener does nothing.
        binding.contestStatusText.setText("No contest is LIVE!");
        binding.contestStatusText.setOnClickListener(new NoOpClickListener());
        return binding.getRoot();
    }

    @Override
    public void onPause () {
        super.onPause ();
        // The two checks together cancel the timer unless both isTimerRunning and isTimerStopped
        // are true. If both match, cancel is called twice, which sets the same pending flag.
        if (timer != null && !isTimerRunning) {
            timer.cancel ();
            resumeTimerPending = true;
        }
        if (timer != null && !isTimerStopped) {
            timer.cancel ();
            resumeTimerPending = true;
        }
    }

    @Override
    public void onResume () {
        super.onResume ();
        // Only restarts a timer that onPause cancelled, so a guest's null timer is never touched
        // here.
        if (resumeTimerPending) {
            timer.start ();
            resumeTimerPending = false;
        }
    }
}
