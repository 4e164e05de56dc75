/*
 * Routes the subcategory screen's back control through the activity's onBackPressed, so it acts
 * like the system back key.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class QuizSubCategoryBackClickListener implements View.OnClickListener {

    public final QuizSubCategoryActivity activity;

    public QuizSubCategoryBackClickListener(QuizSubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
