/*
 * RecyclerView holder for a simple list row; its constructor leaves binding and titleView null for
 * the creating adapter to fill.
 */
package app.quiz;

import android.view.View;
import android.widget.TextView;

public final class SimpleTextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public bindings.ListItemBinding binding;
    public TextView titleView;

    public SimpleTextViewHolder(View view) {
        super(view);
    }
}
