/*
 * Turns a click on whatever view it listens to into a back press on the stored activity.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.OneLinerCategoryActivity;

public final class BackClickListener implements View.OnClickListener {

    public final OneLinerCategoryActivity activity;
    public BackClickListener(final OneLinerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
