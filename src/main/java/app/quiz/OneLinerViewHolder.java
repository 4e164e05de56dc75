package app.quiz;

import android.view.View;
import android.widget.TextView;

import app.layout.ItemBinding;
import app.recycler.RecyclerViewHolder;

/**
 * Holder for one one-liner row. binding and titleView are assigned outside the constructor.
 */
public final class OneLinerViewHolder extends RecyclerViewHolder {
    public ItemBinding binding;
    public TextView titleView;

    public OneLinerViewHolder(View itemView) {
        super(itemView);
    }
}
