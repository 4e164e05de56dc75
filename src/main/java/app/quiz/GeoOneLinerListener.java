/*
 * Click handler that opens OneLinerSubCategoryActivity for the geo set, launched through the home
 * fragment it holds.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class GeoOneLinerListener implements View.OnClickListener {
    public final HomeFragment categoryFragment;

    public GeoOneLinerListener(HomeFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    @Override
    public void onClick(View view) {
            Intent intent = new Intent(view.getContext(), OneLinerSubCategoryActivity.class);
            // Comp and history listeners put comp and his under the same OLsubId key.
            intent.putExtra("OLsubId", "geo");
            categoryFragment.startActivity(intent);
    }
}
