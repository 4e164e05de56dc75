package app.quiz;

import android.view.View;

import app.binding.TopUserRowBinding;

/**
 * Holder for one top-30 leaderboard row; TopUsersAdapter fills binding immediately after
 * construction.
 */
public final class Top30ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TopUserRowBinding binding;

    public Top30ViewHolder(View view) {
        super(view);
    }
}
