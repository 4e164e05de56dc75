/*
 * Opens the quiz sub-category screen for the "maths" subject when tapped, started from the quiz
 * category activity.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class MathsCategoryClickListener implements View.OnClickListener {
    public final QuizCategoryActivity activity;

    public MathsCategoryClickListener(QuizCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QuizSubCategoryActivity.class);
        intent.putExtra("subId", "maths");
        // Unlike the other quiz category listeners, this one sends an English title as the
        // "catName" extra.
        intent.putExtra("catName", "Maths Quizzes");
        activity.startActivity(intent);
    }
}
