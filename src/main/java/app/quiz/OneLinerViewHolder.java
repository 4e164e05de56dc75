package app.quiz;

import android.view.View;

import app.binding.RowViews;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one one-liner row. binding is filled in by OneLinerAdapter.onCreateViewHolder.
 */
public final class OneLinerViewHolder extends RecyclerView.ViewHolder {
    public RowViews binding;

    public OneLinerViewHolder(View itemView) {
        super(itemView);
    }
}
