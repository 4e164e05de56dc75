/*
 * Opens the quiz sub-category screen from the home fragment for the aptitude set, sending the
 * sub-category id and the title the screen shows.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class AptitudeQuizListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public AptitudeQuizListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the fragment, not from the clicked view.
        Context ctx = fragment.getContext();
        Intent intent = new Intent(ctx, QuizSubCategoryActivity.class);
        intent.putExtra("subId", "apt");
        intent.putExtra("catName", "Aptitude Test");
        fragment.startActivity(intent);
    }
}
