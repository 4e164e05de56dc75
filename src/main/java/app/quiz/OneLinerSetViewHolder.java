/*
 * Row holder for a one-liner set list, with binding and titleView left null until they are
 * assigned after construction.
 */
package app.quiz;

import android.view.View;
import android.widget.TextView;

public final class OneLinerSetViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public bindings.ListItemBinding binding;
    public TextView titleView;

    public OneLinerSetViewHolder(View itemView) {
        super(itemView);
    }
}
