package app.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerViewHolder;

/**
 * Holder for one category row. Its three views are assigned outside the constructor.
 */
public final class CategoryViewHolder extends RecyclerViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
