/*
 * Opens the quiz sub-category screen for the subject key "eco" when tapped, started from the quiz
 * category activity.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class EconomyQuizClickListener implements View.OnClickListener {
    public final QuizCategoryActivity activity;

    public EconomyQuizClickListener(QuizCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QuizSubCategoryActivity.class);
        intent.putExtra("subId", "eco");
        // The display title is written as Unicode escapes and goes out as the "catName" extra next
        // to the "subId" key, which must match what the receiving screen looks up.
        intent.putExtra("catName", "\u0905\u0930\u094d\u0925\u0935\u092f\u0935\u0938\u094d\u0925\u093e");
        activity.startActivity(intent);
    }
}
