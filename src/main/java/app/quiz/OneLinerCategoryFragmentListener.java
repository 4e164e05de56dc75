/*
 * Opens OneLinerCategoryActivity from the home fragment, building the intent from the fragment's
 * context at click time and launching it through the fragment. It behaves exactly like
 * OneLinerCategoryOpener.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerCategoryActivity;

public final class OneLinerCategoryFragmentListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public OneLinerCategoryFragmentListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, OneLinerCategoryActivity.class);
        fragment.startActivity(intent);
    }
}
