/*
 * From the home fragment, opens the one-liner sub-category screen for the random set, chosen by
 * the OLsubId extra.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class RandomOneLinerListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public RandomOneLinerListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the clicked view, not from the fragment.
        Context ctx = v.getContext();
        Intent intent = new Intent(ctx, OneLinerSubCategoryActivity.class);
        intent.putExtra("OLsubId", "random");
        fragment.startActivity(intent);
    }
}
