/*
 * On click, opens OneLinerSubCategoryActivity with "world" as the OLsubId extra, started through
 * the held fragment.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class WorldCategoryListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public WorldCategoryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's context builds the intent, while the fragment starts it, so the
        // fragment must still be attached when the click arrives.
        Intent intent = new Intent(v.getContext(), OneLinerSubCategoryActivity.class);
        intent.putExtra("OLsubId", "world");
        fragment.startActivity(intent);
    }
}
