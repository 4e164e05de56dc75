/*
 * Opens QuizSubCategoryActivity for the pol subject, launched through the home fragment this
 * listener holds.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class PoliticsQuizListener implements View.OnClickListener {
    public final HomeFragment categoryFragment;

    public PoliticsQuizListener(HomeFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment fragment = this.categoryFragment;

        Intent intent = new Intent(fragment.getContext(), QuizSubCategoryActivity.class);
        intent.putExtra("subId", "pol");
        // Sends the same subId and Devanagari catName pair as HindiQuizListener, with the intent
        // built from the fragment's context.
        intent.putExtra("catName", "राजनीति");
        fragment.startActivity(intent);
    }
}
