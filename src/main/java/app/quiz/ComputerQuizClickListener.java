/*
 * Opens the quiz sub-category screen for the computer category when the view is tapped, starting
 * it from the quiz category activity.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class ComputerQuizClickListener implements View.OnClickListener {
    public final QuizCategoryActivity activity;

    public ComputerQuizClickListener(QuizCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QuizSubCategoryActivity.class);
        // The subject key "comp" and the Hindi title go out as the "subId" and "catName" extras,
        // so these keys must match what the receiving screen looks up.
        intent.putExtra("subId", "comp");
        intent.putExtra("catName", "कंप्यूटर");
        activity.startActivity(intent);
    }
}
