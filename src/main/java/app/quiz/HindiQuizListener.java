/*
 * Opens QuizSubCategoryActivity for the hindi subject, launched from the quiz category screen this
 * listener holds.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class HindiQuizListener implements View.OnClickListener {
    public final QuizCategoryActivity quizCategoryActivity;

    public HindiQuizListener(QuizCategoryActivity quizCategoryActivity) {
        this.quizCategoryActivity = quizCategoryActivity;
    }

    @Override
    public void onClick(View view) {
        QuizCategoryActivity activity = this.quizCategoryActivity;

        Intent intent = new Intent(activity, QuizSubCategoryActivity.class);
        intent.putExtra("subId", "hindi");
        // subId selects the subject and catName carries a Devanagari label; PoliticsQuizListener
        // sends the same two extras with its own values.
        intent.putExtra("catName", "हिन्दी");
        activity.startActivity(intent);
    }
}
