/*
 * Holds the four views of one one-liner row; the constructor takes typed views but keeps them as
 * Object.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one one-liner row (item_bug_report) that OneLinerAdapter fills.
 */
public final class RowViews {
    /**
     * Each field needs a cast back to TextView or ImageView before a view method can be called on
     * it.
     */
    public final Object indexView, reportButton, subtitleView, titleView;

    public RowViews(TextView indexView, ImageView reportButton, TextView subtitleView, TextView titleView) {
        this.indexView = indexView;
        this.reportButton = reportButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
