/*
 * Makes a tap on the view behave like a system back press on the one-liner sub-category screen,
 * using whatever back handling that activity defines.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class OneLinerSubCategoryBackListener implements View.OnClickListener {
    public final OneLinerSubCategoryActivity activity;

    public OneLinerSubCategoryBackListener(OneLinerSubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
