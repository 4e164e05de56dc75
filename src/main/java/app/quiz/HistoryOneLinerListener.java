/*
 * Click handler that opens OneLinerSubCategoryActivity for the his set, launched through the home
 * fragment it holds.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class HistoryOneLinerListener implements View.OnClickListener {
    public final HomeFragment categoryFragment;

    public HistoryOneLinerListener(HomeFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), OneLinerSubCategoryActivity.class);
        // Comp and geo listeners put comp and geo under the same OLsubId key.
        intent.putExtra("OLsubId", "his");
        categoryFragment.startActivity(intent);
    }
}
