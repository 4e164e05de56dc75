/*
 * Opens the quiz category screen from the home fragment, passing no extras, using the fragment's
 * context to build the intent.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizCategoryActivity;

public final class OpenCategoryListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public OpenCategoryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context ctx = fragment.getContext();
        Intent intent = new Intent(ctx, QuizCategoryActivity.class);
        fragment.startActivity(intent);
    }
}
