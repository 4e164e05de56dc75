package app.quiz;

import android.view.View;

import app.binding.RowViews;
import app.recycler.RecyclerViewHolder;

/**
 * Holder for one bug-report row. binding is filled in by BugReportAdapter.onCreateViewHolder.
 */
public final class BugReportViewHolder extends RecyclerViewHolder {
    public RowViews binding;

    public BugReportViewHolder(View itemView) {
        super(itemView);
    }
}
