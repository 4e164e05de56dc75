/*
 * Makes a button act like the system back key by calling the update-user screen's own
 * onBackPressed.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.UpdateUser;

public final class BackPressListener implements View.OnClickListener {
    public final UpdateUser activity;

    public BackPressListener(UpdateUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
