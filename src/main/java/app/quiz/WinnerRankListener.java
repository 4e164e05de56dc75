/*
 * Handles successful Firestore reads for the contest screen, with branch choosing how the result
 * is cast and used. Branch 0 reads the info document to show last week's winner and caches it in
 * the winnersWeekly preferences. If no winner is set and the admin is signed in, it queries last
 * week's top scorer so WinnerUpdateListener can record one. Branch 1 loads the user's own monthly
 * and weekly reward totals. Branches 2 and 4 refresh the user count and query users with a higher
 * reward, and branches 3 and default turn such a query's size into a rank.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.Glide;
import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Calendar;
import java.util.Scanner;
import java.util.TimeZone;

public final class WinnerRankListener implements OnSuccessListener {
    /**
     * branch decides the cast of obj in onSuccess, so the matching result type is needed:
     * DocumentSnapshot for 0, 1, 2 and 4, and QuerySnapshot otherwise.
     */
    public final int branch;
    public final ContestFragment screen;

    public WinnerRankListener(ContestFragment contestFragment, int branch) {
        this.branch = branch;
        this.screen = contestFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        ContestFragment contestFragment = this.screen;
        switch (branch) {
            case 0: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
                // The shown user count carries a fixed offset.
                contestFragment.userCount = documentSnapshot.getLong("users").intValue() + 1167;
                // The winnerCode_ key is built from weekKey's layout "year_YYYY_week_WW": chars 5-9
                // give the year and 15-17 the week. The win_ key is ContestFragment's winKey.
                documentSnapshot.getString("winnerCode_" + contestFragment.weekKey.substring(5, 9) + String.format("%02d", Long.parseLong(contestFragment.weekKey.substring(15, 17)) - 1));
                // The assignment runs before the null test, so lastWeekWinner holds the fetched
                // value, possibly null, and the else branch then replaces it with a placeholder.
                if ((contestFragment.lastWeekWinner = documentSnapshot.getString(contestFragment.winKey)) != null) {
                    String winKey = contestFragment.winKey;
                    String winner = contestFragment.lastWeekWinner;
                    // Each winKey gets its own entry in the private winnersWeekly file. apply()
                    // writes asynchronously, so the UI thread is not blocked.
                    SharedPreferences.Editor editor = contestFragment.getContext().getSharedPreferences("winnersWeekly", Context.MODE_PRIVATE).edit();
                    editor.putString(winKey, winner);
                    editor.apply();
                    contestFragment.binding.lastWinnerText.setText("Last week winner: " + contestFragment.lastWeekWinner);
                    // Winner entry format: name|score|profile image
                    String[] parts = new Scanner(contestFragment.lastWeekWinner).nextLine().split("\\|");
                    // Only the first line of the winner string is split, and it needs at least two
                    // pipes. For example, "A|450|x" gives name A, score 450 and profile x, while
                    // fewer parts make these index lookups throw.
                    String name = parts[0];
                    String score = parts[1];
                    String profile = parts[2];
                    // Glide shows the placeholder drawable until the profile image loads. The
                    // profile may also be an android.resource URI, as in the placeholder entry
                    // below.
                    Glide.with(contestFragment.getContext()).load(profile).placeholder(R.drawable.winner_placeholder).into(contestFragment.binding.winnerImage);
                    contestFragment.binding.winnerName.setText(name);
                    // Selecting the text view lets a marquee ellipsize, if the layout sets one,
                    // scroll a long name.
                    contestFragment.binding.winnerName.setSelected(true);
                    contestFragment.binding.winnerScore.setText(score);
                    contestFragment.binding.winnerCard.forceLayout();
                } else {
                    // The placeholder keeps the name|score|image layout and uses a bundled avatar
                    // resource as the image.
                    contestFragment.lastWeekWinner = "Not Announced|0000|android.resource://com.dallezo.hindigkquestions/drawable/avatar_f";
                    contestFragment.binding.lastWinnerText.setText("Last week winner: " + contestFragment.lastWeekWinner);
                    // Only the admin account settles last week's winner.
                    if (FirebaseAuth.getInstance().getCurrentUser().getEmail().equals("owner@mail.example")) {
                        // Sunday is the first day of the week, and India time is used. The calendar
                        // moves back one week, so week 01 of 2025 yields "year_2024_week_52",
                        // matching the weekKey layout.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
                        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                        calendar.add(Calendar.WEEK_OF_YEAR, -1);
                        String lastWeekKey = "year_" + calendar.getWeekYear() + "_week_" + String.format("%02d", calendar.get(Calendar.WEEK_OF_YEAR));
                        // Only the top scorer for last week's key is fetched. WinnerUpdateListener
                        // branch 0 writes that user, or a random placeholder when the result is
                        // empty, into the info document under a win_ key built from the same
                        // calendar.
                        contestFragment.firestore.collection("users").orderBy("rewardWeekly." + lastWeekKey, Query.Direction.DESCENDING).limit(1L).get().addOnSuccessListener(new WinnerUpdateListener(contestFragment, lastWeekKey, calendar, 0));
                    }
                }
                return;
            }
            case 1:
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                User user = snapshot.toObject(User.class);
                try {
                    // Each reward read has its own try, so an exception while reading the monthly
                    // total still lets the weekly total load.
                    contestFragment.monthlyReward = snapshot.getLong("rewardMonthly." + contestFragment.monthKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    contestFragment.weeklyReward = snapshot.getLong("rewardWeekly." + contestFragment.weekKey);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
                contestFragment.userCount = documentSnapshot.getLong("users").intValue() + 1167;
                documentSnapshot.getString("winnerCode_" + contestFragment.weekKey.substring(5, 9) + String.format("%02d", Long.parseLong(contestFragment.weekKey.substring(15, 17)) - 1));
                // Counts users whose monthly total is strictly greater than this user's. The rank
                // is that count plus one, so users with equal totals share a rank.
                contestFragment.firestore.collection("users").whereGreaterThan("rewardMonthly." + contestFragment.monthKey, Long.valueOf(contestFragment.monthlyReward)).get().addOnSuccessListener(new TaskSuccessHandler(this, 1));
                return;
            case 3:
                // With 4 users above and a userCount of 1200, both texts read "Monthly Rank:
                // 5/1200". The button is then disabled so it cannot start another lookup.
                long rank = (contestFragment.usersAbove = ((QuerySnapshot) obj).size()) + 1;
                contestFragment.binding.monthlyRankButton.setText(String.format("Monthly Rank: %d/%d", rank, contestFragment.userCount));
                contestFragment.binding.rankText.setText(String.format("Monthly Rank: %d/%d", rank, contestFragment.userCount));
                contestFragment.binding.monthlyRankButton.setEnabled(false);
                return;
            case 4:
                DocumentSnapshot infoSnapshot = (DocumentSnapshot) obj;
                contestFragment.userCount = infoSnapshot.getLong("users").intValue() + 1167;
                infoSnapshot.getString("winnerCode_" + contestFragment.weekKey.substring(5, 9) + String.format("%02d", Long.parseLong(contestFragment.weekKey.substring(15, 17)) - 1));
                // Same as branch 2 but for the weekly reward, compared against weeklyReward.
                contestFragment.firestore.collection("users").whereGreaterThan("rewardWeekly." + contestFragment.weekKey, Long.valueOf(contestFragment.weeklyReward)).get().addOnSuccessListener(new TaskSuccessHandler(this, 2));
                return;
            default:
                // Weekly counterpart of the monthly rank branch. usersAbove is shared, so it holds
                // whichever rank was computed last.
                long weeklyRank = (contestFragment.usersAbove = ((QuerySnapshot) obj).size()) + 1;
                contestFragment.binding.weeklyRankButton.setText(String.format("Weekly Rank: %d/%d", weeklyRank, contestFragment.userCount));
                contestFragment.binding.rankText.setText(String.format("Weekly Rank: %d/%d", weeklyRank, contestFragment.userCount));
                contestFragment.binding.weeklyRankButton.setEnabled(false);
                return;
        }
    }
}
