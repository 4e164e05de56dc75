package app.quiz;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.LevelRowBinding;

/**
 * Holder for one level row. binding and titleView are assigned outside the constructor.
 */
public final class LevelViewHolder extends RecyclerView.ViewHolder {
    public LevelRowBinding binding;
    public TextView titleView;

    public LevelViewHolder(View itemView) {
        super(itemView);
    }
}
