/*
 * Opens the one-liner category screen from the home fragment with no extras; the context comes
 * from the fragment, which has no context when it is not attached.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerCategoryActivity;

public final class OneLinerCategoryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public OneLinerCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(this.fragment.getContext(), OneLinerCategoryActivity.class));
    }
}
