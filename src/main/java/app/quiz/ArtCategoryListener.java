/*
 * Opens QuizSubCategoryActivity with the extra "subId" set to "art" and "catName" set to a fixed
 * Hindi title. It starts from the category activity, so that screen stays beneath it on the back
 * stack.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class ArtCategoryListener implements View.OnClickListener {
    public final QuizCategoryActivity activity;

    public ArtCategoryListener(QuizCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QuizSubCategoryActivity.class);
        intent.putExtra("subId", "art");
        intent.putExtra("catName", "संस्कृति");
        activity.startActivity(intent);
    }
}
