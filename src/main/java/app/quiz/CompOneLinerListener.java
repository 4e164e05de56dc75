/*
 * Click handler that opens OneLinerSubCategoryActivity for the comp set, launched through the home
 * fragment it holds.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class CompOneLinerListener implements View.OnClickListener {
    public final HomeFragment categoryFragment;

    public CompOneLinerListener(HomeFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    @Override
    public void onClick(View view) {
            Intent intent = new Intent(view.getContext(), OneLinerSubCategoryActivity.class);
            // Geo and history listeners put geo and his under the same OLsubId key.
            intent.putExtra("OLsubId", "comp");
            categoryFragment.startActivity(intent);
    }
}
