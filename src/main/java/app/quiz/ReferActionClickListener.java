/*
 * Forwards a tap on the view to fetchReferCode() on the refer screen this listener was built with.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.ReferActivity;

public final class ReferActionClickListener implements View.OnClickListener {
    public final ReferActivity activity;

    public ReferActionClickListener(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fetchReferCode();
    }
}
