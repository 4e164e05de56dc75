/*
 * RecyclerView adapter for one-liner rows. onCreateViewHolder inflates the row layout, checks that
 * each required child view exists, and keeps four of them in a RowViews binding on the holder.
 * onBindViewHolder fills in the title, the subtitle and a running number, and attaches a
 * bug-report handler to each row's report icon.
 */
package app.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dallezo.hindigkquestions.R;

import java.util.ArrayList;

import app.binding.RowViews;

/**
 * Adapter for one-liner rows. offset shifts the displayed numbering without changing item
 * positions.
 */
public final class OneLinerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds a raw list of OneLinerItem. getItemCount throws NullPointerException until the list is
     * assigned, and an element of another type fails the cast in onBindViewHolder.
     */
    public ArrayList items;
    public int offset;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only OneLinerViewHolder instances.
        OneLinerViewHolder rowHolder = (OneLinerViewHolder) holder;
        // The shown number is offset + position + 1, padded to two digits: offset 20 with position
        // 4 gives "#25", and offset 0 with position 0 gives "#01". Three-digit numbers are shown
        // unpadded.
        OneLinerItem item = (OneLinerItem) items.get(position);

        ((TextView) rowHolder.binding.titleView).setText(item.title);
        ((TextView) rowHolder.binding.subtitleView).setText(item.subtitle);
        ((TextView) rowHolder.binding.indexView).setText(String.format("#%02d", offset + position + 1));

        // A new listener is made on every bind, so a recycled view reports the item now at this
        // position and not the one it showed before.
        BugReportClickListener clickListener = new BugReportClickListener(this, item, rowHolder);
        ((ImageView) rowHolder.binding.reportButton).setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed so
        // the layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bug_report, parent, false);
        OneLinerViewHolder holder = new OneLinerViewHolder(view);

        // Each lookup throws with the missing view's resource name, so a layout that lacks an id
        // fails when the row is created, not when it is bound.
        ImageView img = ViewBindings.findChildViewById(view, R.id.img);
        if (img == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.img)));
        }

        TextView indexMarker = ViewBindings.findChildViewById(view, R.id.indexMarker);
        if (indexMarker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.indexMarker)));
        }

        ImageView reportBug = ViewBindings.findChildViewById(view, R.id.reportBug);
        if (reportBug == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.reportBug)));
        }

        TextView subtitle = ViewBindings.findChildViewById(view, R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.subtitle)));
        }

        // label is checked for presence but is not kept in the binding.
        TextView label = ViewBindings.findChildViewById(view, R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.label)));
        }

        TextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        // img and label are verified but not passed on; only these four views are available when
        // binding.
        holder.binding = new RowViews(indexMarker, reportBug, subtitle, title);

        return holder;
    }
}
