package app.quiz;

import android.view.View;
import android.widget.TextView;

public final class RankViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public bindings.ListItemBinding binding;
    public TextView titleView;

    public RankViewHolder(View itemView) {
        super(itemView);
    }
}
