/*
 * Makes a tap on the view run the refer screen's back handling, the same as pressing the system
 * back button.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.ReferActivity;

public final class ReferBackListener implements View.OnClickListener {
    public final ReferActivity activity;

    public ReferBackListener(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
