/*
 * Starts the one-liner subcategory screen with "OLsubId" holding "int_union"; the other category
 * listeners build the same intent with their own value.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerCategoryActivity;
import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class OneLinerIntUnionClickListener implements View.OnClickListener {

    public final OneLinerCategoryActivity activity;

    public OneLinerIntUnionClickListener(OneLinerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OneLinerSubCategoryActivity.class);
        intent.putExtra("OLsubId", "int_union");
        // The category activity remains beneath, reachable with back.
        activity.startActivity(intent);
    }
}
