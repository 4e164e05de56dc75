/*
 * Click handler on the quiz category screen that opens the sub-category screen in random mode,
 * passing two string extras.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class RandomQuizClickListener implements View.OnClickListener {
    public final QuizCategoryActivity quizCategoryActivity;

    /**
     * The activity is kept so onClick can use it both as the Intent's Context and to start the new
     * screen.
     */
    public RandomQuizClickListener(QuizCategoryActivity quizCategoryActivity) {
        this.quizCategoryActivity = quizCategoryActivity;
    }

    @Override
    public void onClick(View view) {
        QuizCategoryActivity activity = this.quizCategoryActivity;

        // subId "random" selects the mixed set; catName is its label, and both keys must match
        // QuizSubCategoryActivity.
        Intent intent = new Intent(activity, QuizSubCategoryActivity.class);
        intent.putExtra("subId", "random");
        intent.putExtra("catName", "रैंडम Quizzes");
        activity.startActivity(intent);
    }
}
