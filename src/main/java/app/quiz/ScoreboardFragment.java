/*
 * Shows the scoreboard view after checking that every required child view exists, keeping the
 * interactive and count views in a ScoreboardViewHolder. It then wires the three period buttons to
 * their click listeners and shows the rating dialog to guests. loadUserStats builds the same week
 * and month keys as the contest screen and fetches the signed-in user's Firestore document,
 * passing those keys to WinnerUpdateListener in mode 1. The reward fields and view holder are
 * public so those listener classes can reach them through the fragment.
 */
package app.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ratedialog.RatingDialogState;

import com.dallezo.hindigkquestions.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;
import java.util.TimeZone;

public class ScoreboardFragment extends Fragment {
    public final FirebaseAuth auth = FirebaseAuth.getInstance();
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    /**
     * Boxed Long fields, so they stay null until something assigns them.
     */
    public Long weeklyReward;
    public Long monthlyReward;
    public ScoreboardViewHolder viewHolder;

     /**
      * Holds the views found in onCreateView. Despite their names, totalCoinsText comes from
      * tvWeekWinsCount and monthCoinsText from tvMonthWinsCount.
      */
     public static class ScoreboardViewHolder {
        public LinearLayout dailyButton;
        public LinearLayout monthlyButton;
        public LinearLayout weeklyButton;
        public NestedScrollView root;
        public TextView weekPointsText;
        public TextView totalCoinsText;
        public TextView monthCoinsText;
    }

    /**
     * Calls getCurrentUser and getEmail without a null check, so it needs a signed-in user that
     * has an email. The keys are built exactly as in ContestFragment, so both screens give the
     * same strings for the same date, e.g. "year_2024_week_05" and "year_2024_month_02".
     */
    public static void loadUserStats(ScoreboardFragment fragment) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        String weekKey = "year_" + calendar.getWeekYear() + "_week_" + String.format("%02d", weekOfYear);
        String monthKey = "year_" + year + "_month_" + String.format("%02d", month);

        // The user document is looked up by email address as its id.
        fragment.firestore.collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getEmail()).get().addOnSuccessListener(new WinnerUpdateListener(fragment, weekKey, monthKey, 1));
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scoreboard, container, false);
        // Holds the id being checked, so after a break it names the first view that is missing.
        int id;
        // Every required view has to be present in the inflated layout
        missingId: {
            id = R.id.scoreboardTitle;
            if (ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.btnDaily;
            LinearLayout dailyButton = ViewBindings.findChildViewById(v, id);
            if (dailyButton == null) break missingId;
            id = R.id.btnMonthly;
            LinearLayout monthlyButton = ViewBindings.findChildViewById(v, id);
            if (monthlyButton == null) break missingId;
            id = R.id.tvWeekPointsCount;
            TextView weekPointsText = ViewBindings.findChildViewById(v, id);
            if (weekPointsText == null) break missingId;
            id = R.id.tvWeekWinsCount;
            TextView totalCoinsText = ViewBindings.findChildViewById(v, id);
            if (totalCoinsText == null) break missingId;
            id = R.id.tvMonthWinsCount;
            TextView monthCoinsText = ViewBindings.findChildViewById(v, id);
            if (monthCoinsText == null) break missingId;
            id = R.id.btnWeekly;
            LinearLayout weeklyButton = ViewBindings.findChildViewById(v, id);
            if (weeklyButton == null) break missingId;
            // The cast assumes the layout's root is a NestedScrollView and throws
            // ClassCastException if it is not.
            NestedScrollView root = (NestedScrollView) v;
            // These label views are only checked for presence and are not kept.
            id = R.id.scoreboardHint;
            if (ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.scoreboardDailyLabel;
            if (ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.scoreboardWeeklyLabel;
            if (ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.scoreboardMonthlyLabel;
            if (ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.scoreboardWeekLabel;
            if (ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.scoreboardTotalLabel;
            if (ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.scoreboardMonthLabel;
            if (ViewBindings.findChildViewById(v, id) == null) break missingId;
            id = R.id.scoreboardFooter;
            if (ViewBindings.findChildViewById(v, id) == null) break missingId;

            // Built only after every check has passed, so viewHolder is never left with missing
            // views.
            ScoreboardViewHolder holder = new ScoreboardViewHolder();
            holder.root = root;
            holder.dailyButton = dailyButton;
            holder.monthlyButton = monthlyButton;
            holder.weekPointsText = weekPointsText;
            holder.totalCoinsText = totalCoinsText;
            holder.monthCoinsText = monthCoinsText;
            holder.weeklyButton = weeklyButton;
            viewHolder = holder;

            // Guests see the rating dialog but still get all three button listeners below.
            if (auth.getCurrentUser() == null) {
                new RatingDialogState(container.getContext()).show();
            }

            viewHolder.dailyButton.setOnClickListener(new ScoreboardDailyClickListener(this));
            viewHolder.weeklyButton.setOnClickListener(new ScoreboardWeeklyClickListener(this));
            viewHolder.monthlyButton.setOnClickListener(new ScoreboardMonthlyClickListener(this));

            return viewHolder.root;
        }
        // Reached only through a break; the resource name of the missing id goes into the
        // exception message.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
