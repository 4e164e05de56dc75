/*
 * Shows a leaderboard of User entries in a RecyclerView, either as a top-10 list (viewType 0) or
 * as a top-30 list (any other value). The constructor's viewType fixes the mode for the adapter's
 * lifetime. getItemCount caps the visible rows, onCreateViewHolder picks the matching holder
 * class, and onBindViewHolder casts back to that class to fill name, coins, rank and profile
 * image.
 */
package app.quiz;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.User;

import java.util.ArrayList;

import app.binding.TopUserRowBinding;

public final class TopUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed per adapter, unlike RecyclerView's per-item view type, which this class does not
     * override and so is always 0.
     */
    public final int viewType;

    public final Context context;

    /**
     * Raw list whose elements are cast to User when bound; the constructor keeps the caller's list
     * rather than a copy.
     */
    public final ArrayList users;

    public TopUsersAdapter(Context context, ArrayList users, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.users = users;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0 : {
                // With 25 users, mode 0 shows 10 rows and the top-30 mode shows all 25; an empty
                // list shows none.
                return this.users.size() <= 10 ? this.users.size() : 10;
            }
            default: {
                return this.users.size() <= 30 ? this.users.size() : 30;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Both branches inflate the same layout and binding and differ only in holder class, which
        // onBindViewHolder casts back using viewType.
        switch (viewType) {
            case 0 : {
                View view = LayoutInflater.from(context).inflate(R.layout.top_users_item, viewGroup, false);
                Top10ViewHolder viewHolder = new Top10ViewHolder(view);
                viewHolder.binding = TopUserRowBinding.bind(view);
                return viewHolder;
            }
            default: {
                View view = LayoutInflater.from(context).inflate(R.layout.top_users_item, viewGroup, false);
                Top30ViewHolder viewHolder = new Top30ViewHolder(view);
                viewHolder.binding = TopUserRowBinding.bind(view);
                return viewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0 : {
                Top10ViewHolder top10RankingViewHolder = (Top10ViewHolder) viewHolder;
                User user = (User)users.get(position);
                // Holders are recycled, so both branches set crown visibility and tint; without
                // the else, a holder reused from position 0 would keep the crown and highlight.
                if (position == 0) {
                    top10RankingViewHolder.binding.crownImage.setVisibility(View.VISIBLE);
                    top10RankingViewHolder.binding.rootLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#59FFA000")));
                }
                else {
                    top10RankingViewHolder.binding.crownImage.setVisibility(View.GONE);
                    top10RankingViewHolder.binding.rootLayout.setBackgroundTintList(null);
                }
                top10RankingViewHolder.binding.nameText.setText(user.getName());
                top10RankingViewHolder.binding.nameText.setSelected(true);
                // Converted to text first; if getCoins returns an int, passing it straight to
                // setText would pick the resource-id overload.
                String coins = String.valueOf(user.getCoins());
                top10RankingViewHolder.binding.coinsText.setText(coins);
                // Ranks are one-based and zero-padded to two digits: position 0 gives "#01" and
                // position 9 gives "#10".
                String rank = String.format("#%02d", position + 1);
                top10RankingViewHolder.binding.rankText.setText(rank);
                // Glide is tied to the application context, so loads are not bound to a single
                // activity's lifecycle.
                com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .load(user.getProfile()).into(top10RankingViewHolder.binding.profileImage);
                break;
            }
            default: {
                Top30ViewHolder top30RankingViewHolder = (Top30ViewHolder) viewHolder;
                User user = (User) users.get(position);
                // Same first-row rule as the top-10 branch, repeated because the holder class
                // differs.
                if (position == 0) {
                    top30RankingViewHolder.binding.crownImage.setVisibility(View.VISIBLE);
                    top30RankingViewHolder.binding.rootLayout.
                            setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#59FFA000")));
                }
                else {
                    top30RankingViewHolder.binding.crownImage.setVisibility(View.GONE);
                    top30RankingViewHolder.binding.rootLayout.setBackgroundTintList(null);
                }
                top30RankingViewHolder.binding.nameText.setText(user.getName());
                top30RankingViewHolder.binding.nameText.setSelected(true);
                String coins = String.valueOf(user.getCoins());
                top30RankingViewHolder.binding.coinsText.setText(coins);
                String rank = String.format("#%02d", position + 1);
                top30RankingViewHolder.binding.rankText.setText(rank);
                com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .load(user.getProfile()).into(top30RankingViewHolder.binding.profileImage);
            }
        }
    }
}
