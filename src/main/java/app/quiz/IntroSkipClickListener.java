/*
 * Skips the remaining intro slides by opening the main screen directly; finish() removes the intro
 * activity so pressing back does not return to it.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.IntroActivity;
import com.dallezo.hindigkquestions.MainActivity;

public final class IntroSkipClickListener implements View.OnClickListener {

    public final IntroActivity activity;

    public IntroSkipClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
