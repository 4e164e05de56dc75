/*
 * Tap handler that hands the tap to the quiz category activity's onBackPressed, so the view it is
 * attached to acts like the system Back key.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;

public final class ActivityBackClickListener implements View.OnClickListener {
    public final QuizCategoryActivity activity;

    public ActivityBackClickListener(QuizCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
