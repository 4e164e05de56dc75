/*
 * Click listener that passes its stored OneLinerActivity to the static
 * OneLinerActivity.handleNavClick, which does all of the work.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.OneLinerActivity;

public final class OneLinerNavListener implements View.OnClickListener {
    public final OneLinerActivity activity;

    public OneLinerNavListener(OneLinerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OneLinerActivity.handleNavClick(activity);
    }
}
