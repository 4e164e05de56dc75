/*
 * Click handler that forwards a view click to the quiz activity's onBackPressed, so the on-screen
 * button acts like the system back key.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final QuizActivity activity;

    public BackButtonListener(QuizActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
