/*
 * On click, opens OneLinerSubCategoryActivity from the given category activity, passing "random"
 * as the OLsubId extra.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerCategoryActivity;
import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class RandomCategoryListener implements View.OnClickListener {
    public final OneLinerCategoryActivity activity;

    public RandomCategoryListener(OneLinerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity serves both as the intent's Context and as the caller that starts it.
        Intent intent = new Intent(activity, OneLinerSubCategoryActivity.class);
        intent.putExtra("OLsubId", "random");
        activity.startActivity(intent);
    }
}
