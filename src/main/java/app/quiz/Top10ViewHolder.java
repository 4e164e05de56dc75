package app.quiz;

import android.view.View;

import app.binding.TopUserRowBinding;

/**
 * Holder for one top-10 leaderboard row; TopUsersAdapter assigns binding right after construction.
 */
public final class Top10ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TopUserRowBinding binding;

    public Top10ViewHolder(View view) {
        super(view);
    }
}
