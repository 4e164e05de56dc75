/*
 * Returns from a result screen to the sub-category list for the same subject or month. The extra
 * is keyed "subId" when the quiz type is "quiz" and "monthId" for any other type.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;
import com.dallezo.hindigkquestions.ResultActivity;

public final class SubCategoryClickListener implements View.OnClickListener {

    public final ResultActivity activity;

    public SubCategoryClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), QuizSubCategoryActivity.class);
        // Put "subId" or "monthId" depending on quiz type (quiz or cAffairs)
        intent.putExtra(activity.quizType.equals("quiz") ? "subId" : "monthId", activity.quizSubId.trim());
        // Start the QuizSubCategoryActivity
        view.getContext().startActivity(intent);
    }
}
