/*
 * Opens the subcategory list for one fixed category when clicked, passing a short category code
 * and the category's display title to QuizSubCategoryActivity.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class HindiCategoryListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HindiCategoryListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), QuizSubCategoryActivity.class);
        // "subId" carries the category code and "catName" carries the title shown on the next
        // screen.
        intent.putExtra("subId", "hindi");
        intent.putExtra("catName", "हिन्दी");
        fragment.startActivity(intent);
    }
}
