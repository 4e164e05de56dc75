/*
 * Records or displays reward results after a Firestore read succeeds. Branch 0 takes last week's
 * top weekly scorer and writes that user's name, score and profile into the appdata/info document.
 * The key is win_ followed by the calendar's week year and two-digit week. When nobody scored, it
 * writes a randomly chosen placeholder entry instead. The default branch fills the scoreboard's
 * coin, weekly and monthly texts from the user's document and shows "00" for a missing total.
 */
package app.quiz;

import androidx.fragment.app.Fragment;

import com.dallezo.hindigkquestions.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;

/**
 * The branch picks both the fragment cast and the type of extra. Branch 0 needs a ContestFragment
 * and a Calendar set in last week; the default needs a ScoreboardFragment and a month key String.
 */
public final class WinnerUpdateListener implements OnSuccessListener {
    public final int branch;
    public final Fragment fragment;
    /**
     * Names the field under rewardWeekly that both branches read.
     */
    public final String weekKey;
    public final Object extra;

    public WinnerUpdateListener(Fragment fragment, String weekKey, Object extra, int branch) {
        this.branch = branch;
        this.fragment = fragment;
        this.weekKey = weekKey;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (branch) {
            case 0:
                QuerySnapshot querySnapshot = (QuerySnapshot) obj;
                Calendar calendar = (Calendar) extra;
                if (querySnapshot.isEmpty()) {
                    // Nobody scored last week: store a placeholder winner
                    Random random = new Random();
                    String avatar = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m";
                    String name = "Arun Mehta";
                    String score = "640";
                    // nextInt(5) + 1 yields 1 to 5, so each of the five placeholder entries has
                    // the same chance; the final else handles 5.
                    int pick = random.nextInt(5) + 1;
                    if (pick == 1) {
                        score = "640";
                    } else if (pick == 2) {
                        avatar = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f";
                        name = "Priya Nair";
                        score = "470";
                    } else if (pick == 3) {
                        name = "Vikas Rao";
                        score = "390";
                    } else if (pick == 4) {
                        avatar = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f";
                        name = "Sunita Devi";
                        score = "270";
                    } else {
                        name = "Deepak Joshi";
                        score = "540";
                    }
                    ((ContestFragment) fragment).firestore.collection("appdata").document("info").update("win_" + calendar.getWeekYear() + String.format("%02d", calendar.get(Calendar.WEEK_OF_YEAR)), name + "|" + score + "|" + avatar);
                    return;
                }
                // The query used limit(1), so this loop writes at most one entry. The key joins
                // week year and zero-padded week with no separator, so year 2024, week 52 gives
                // "win_202452".
                Iterator<DocumentSnapshot> iterator = querySnapshot.iterator();
                while (iterator.hasNext()) {
                    DocumentSnapshot next = iterator.next();
                    String winnerName = next.getString("name");
                    // orderBy on this field returns only documents that have it, so the score read
                    // here is present.
                    String winnerScore = String.valueOf(next.getLong("rewardWeekly." + weekKey));
                    String profile = next.getString("profile");
                    ((ContestFragment) fragment).firestore.collection("appdata").document("info").update("win_" + calendar.getWeekYear() + String.format("%02d", calendar.get(Calendar.WEEK_OF_YEAR)), winnerName + "|" + winnerScore + "|" + profile);
                }
                return;
            default:
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                User user = snapshot.toObject(User.class);
                ScoreboardFragment scoreboardFragment = (ScoreboardFragment) fragment;
                scoreboardFragment.getClass();
                scoreboardFragment.viewHolder.totalCoinsText.setText(String.valueOf(user.getCoins()));
                // Both reads share one try. If the weekly read throws, the monthly read is skipped
                // and monthlyReward keeps its earlier value.
                try {
                    scoreboardFragment.weeklyReward = snapshot.getLong("rewardWeekly." + weekKey);
                    scoreboardFragment.monthlyReward = snapshot.getLong("rewardMonthly." + (String) extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing total leaves the field null and shows "00". Otherwise the number is
                // shown without padding, so 7 appears as "7".
                if (scoreboardFragment.weeklyReward == null) {
                    scoreboardFragment.viewHolder.weekPointsText.setText("00");
                } else {
                    scoreboardFragment.viewHolder.weekPointsText.setText("" + scoreboardFragment.weeklyReward);
                }
                if (scoreboardFragment.monthlyReward == null) {
                    scoreboardFragment.viewHolder.monthCoinsText.setText("00");
                    return;
                } else {
                    scoreboardFragment.viewHolder.monthCoinsText.setText("" + scoreboardFragment.monthlyReward);
                    return;
                }
        }
    }
}
