/*
 * Opens the sub-category screen from the quiz category screen for the fixed aptitude set.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class AptitudeQuizClickListener implements View.OnClickListener {
    public final QuizCategoryActivity quizCategoryActivity;

    public AptitudeQuizClickListener(QuizCategoryActivity quizCategoryActivity) {
        this.quizCategoryActivity = quizCategoryActivity;
    }

    @Override
    public void onClick(View view) {
        // The listener holds the activity it was made with, and that activity serves as both the
        // Intent's context and the starter.
        QuizCategoryActivity activity = this.quizCategoryActivity;

        // subId "apt" selects the aptitude set; catName is its English label, and both keys must
        // match QuizSubCategoryActivity.
        Intent intent = new Intent(activity, QuizSubCategoryActivity.class);
        intent.putExtra("subId", "apt");
        intent.putExtra("catName", "Aptitude Test");
        // Started from the activity, the new screen lands on the same task, so Back returns to the
        // category screen.
        activity.startActivity(intent);
    }
}
