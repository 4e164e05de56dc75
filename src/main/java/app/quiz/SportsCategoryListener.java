/*
 * Opens QuizSubCategoryActivity with "subId" set to "sports" and "catName" set to a fixed Hindi
 * title. It launches from the category activity, which stays beneath it, following the same
 * pattern as the art and politics listeners.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class SportsCategoryListener implements View.OnClickListener {
    public final QuizCategoryActivity activity;

    public SportsCategoryListener(QuizCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, QuizSubCategoryActivity.class);
        intent.putExtra("subId", "sports");
        intent.putExtra("catName", "खेल");
        activity.startActivity(intent);
    }
}
