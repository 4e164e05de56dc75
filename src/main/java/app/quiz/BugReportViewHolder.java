package app.quiz;

import android.view.View;

import app.binding.RowViews;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one bug-report row. binding is filled in by BugReportAdapter.onCreateViewHolder.
 */
public final class BugReportViewHolder extends RecyclerView.ViewHolder {
    public RowViews binding;

    public BugReportViewHolder(View itemView) {
        super(itemView);
    }
}
