/*
 * Row holder whose constructor only passes itemView up; nameView, countView and imageView stay
 * null until assigned elsewhere.
 */
package app.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView countView;
    public ImageView imageView;

    public CalendarViewHolder(View itemView) {
        super(itemView);
    }
}
