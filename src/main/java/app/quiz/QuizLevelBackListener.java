/*
 * Makes a view act as the system Back key by calling the level activity's onBackPressed on click.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizLevelActivity;

public final class QuizLevelBackListener implements View.OnClickListener {
    public final QuizLevelActivity activity;

    public QuizLevelBackListener(QuizLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
