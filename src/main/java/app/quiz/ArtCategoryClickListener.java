/*
 * Click handler that starts QuizSubCategoryActivity from HomeFragment, passing the subId extra
 * "art" and a fixed catName label as two string extras.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class ArtCategoryClickListener implements View.OnClickListener {
    /**
     * Supplies the Intent's context and starts the activity.
     */
    public final HomeFragment fragment;

    public ArtCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        final Intent startSubCategory = new Intent(fragment.getContext(), QuizSubCategoryActivity.class);
        startSubCategory.putExtra("subId", "art");
        startSubCategory.putExtra("catName", "संस्कृति");
        fragment.startActivity(startSubCategory);
    }
}
