/*
 * Tap handler whose only job is to call the main activity's openMenu; it keeps a strong reference
 * to that activity.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.MainActivity;

public final class MainActivityMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openMenu();
    }
}
