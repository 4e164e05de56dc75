/*
 * Opens the quiz sub-category screen for the geography category when tapped, started from the quiz
 * category activity.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class GeoQuizClickListener implements View.OnClickListener {
    public final QuizCategoryActivity activity;

    public GeoQuizClickListener(QuizCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QuizSubCategoryActivity.class);
        // The key "geo" and the Hindi title travel as the "subId" and "catName" extras, so they
        // must match what the receiving screen looks up.
        intent.putExtra("subId", "geo");
        intent.putExtra("catName", "भूगोल");
        activity.startActivity(intent);
    }
}
