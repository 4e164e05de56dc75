/*
 * Opens the one-liner sub-category screen with the subject key "sci" from the home fragment.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class SciOneLinerClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SciOneLinerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The intent uses the tapped view's context, but the launch goes through the fragment,
        // which must be attached when this runs.
        Intent intent = new Intent(view.getContext(), OneLinerSubCategoryActivity.class);
        intent.putExtra("OLsubId", "sci");
        fragment.startActivity(intent);
    }
}
