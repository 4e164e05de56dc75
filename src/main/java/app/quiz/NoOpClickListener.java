package app.quiz;

import android.view.View;

/**
 * Setting this listener makes a view clickable and consumes its taps without acting.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Intentionally empty — click consumed, no action
    }
}
