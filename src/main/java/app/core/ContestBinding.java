/*
 * Inflates the contest layout and looks up its views once, storing each in one or more final
 * fields. Several fields are aliases of the same view, so listeners can use their own names for
 * it. Objects are made only through inflate, and getRoot hands back the NestedScrollView root for
 * the fragment to return.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallezo.hindigkquestions.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the contest layout. The contest's listeners read several views under more than one
 * name (the tab listeners, the rank check, the leaderboard timer); each such name is a field that
 * holds the same view. dailyList/dailyButton belong to the weekly board and weeklyList/weeklyButton
 * to the monthly one, as ContestFragment fills them.
 */
public final class ContestBinding {
    /**
     * Layout root; the cast in inflate requires the contest layout's root to be a
     * NestedScrollView.
     */
    public final NestedScrollView rootView;
    public final TextView currentWeekText, timeLeftText, contestStatusText;
    public final Button actionButton;
    // Weekly tab (weekly board, top 10)
    public final TextView retryButton, weeklyTab;
    public final LinearLayout weeklyHeader;
    /**
     * All three names hold one Button, and a view keeps only one click listener. Setting a
     * listener through any of them replaces one set through the others.
     */
    public final Button dailyButton, weeklyRankButton, loadButton;
    public final TextView weeklyTitle;
    /**
     * dailyList and weeklyRecycler are one RecyclerView, so an adapter set through either name is
     * the adapter of both.
     */
    public final RecyclerView dailyList, weeklyRecycler;
    public final CardView winnerCard, weeklyFooter;
    public final CircleImageView lastWinnerImage, winnerImage;
    /**
     * Three views under six names: lastWinnerName/winnerName, lastWinnerTitle/winnerScore and
     * lastWeekWinnerText/lastWinnerText.
     */
    public final TextView lastWinnerName, winnerName, lastWinnerTitle, winnerScore, lastWeekWinnerText, lastWinnerText;
    // Monthly tab (monthly board, top 30)
    public final TextView toggleButton, monthlyTab;
    public final LinearLayout monthlyHeader;
    public final Button weeklyButton, monthlyRankButton;
    public final RecyclerView weeklyList, monthlyRecycler;
    // Leaderboard loading and the rank result
    public final TextView loadingText, loadingStatusText, rankText;
    /**
     * Both names point to the one loadingProgress bar, so hiding it through either name hides it
     * for every reader.
     */
    public final ProgressBar loadingProgress, loadingView;

    private ContestBinding(NestedScrollView rootView) {
        this.rootView = rootView;
        currentWeekText = rootView.findViewById(R.id.currentWeekText);
        timeLeftText = rootView.findViewById(R.id.timeLeftText);
        contestStatusText = rootView.findViewById(R.id.contestStatusText);
        actionButton = rootView.findViewById(R.id.actionButton);
        // The chained assignment stores one lookup result in both fields. findViewById returns
        // null for an id absent from the layout, and nothing here checks for that.
        retryButton = weeklyTab = rootView.findViewById(R.id.retryButton);
        weeklyHeader = rootView.findViewById(R.id.weeklyHeader);
        dailyButton = weeklyRankButton = loadButton = rootView.findViewById(R.id.dailyButton);
        weeklyTitle = rootView.findViewById(R.id.weeklyTitle);
        dailyList = weeklyRecycler = rootView.findViewById(R.id.dailyList);
        winnerCard = weeklyFooter = rootView.findViewById(R.id.winnerCard);
        lastWinnerImage = winnerImage = rootView.findViewById(R.id.lastWinnerImage);
        lastWinnerName = winnerName = rootView.findViewById(R.id.lastWinnerName);
        lastWinnerTitle = winnerScore = rootView.findViewById(R.id.lastWinnerTitle);
        lastWeekWinnerText = lastWinnerText = rootView.findViewById(R.id.lastWeekWinnerText);
        toggleButton = monthlyTab = rootView.findViewById(R.id.toggleButton);
        monthlyHeader = rootView.findViewById(R.id.monthlyHeader);
        weeklyButton = monthlyRankButton = rootView.findViewById(R.id.weeklyButton);
        weeklyList = monthlyRecycler = rootView.findViewById(R.id.weeklyList);
        loadingText = loadingStatusText = rootView.findViewById(R.id.loadingText);
        rankText = rootView.findViewById(R.id.rankText);
        loadingProgress = loadingView = rootView.findViewById(R.id.loadingProgress);
    }

    public static ContestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent's layout params apply to the root without
        // adding it, and the explicit addView below does the attaching. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.contest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ContestBinding((NestedScrollView) root);
    }

    public NestedScrollView getRoot() {
        return rootView;
    }
}
