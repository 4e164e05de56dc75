/*
 * Click handler owned by the one-liner category screen: each click builds an explicit Intent from
 * that activity and starts the sub-category screen with one string extra.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerCategoryActivity;
import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

/**
 * Opens the sub-category list with the fixed "OLsubId" value "cons".
 */
public final class OneLinerConsClickListener implements View.OnClickListener {
    public final OneLinerCategoryActivity activity;

    public OneLinerConsClickListener(OneLinerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OneLinerSubCategoryActivity.class);
        // RandomOneLinerListener sends "random" under this same key, so
        // OneLinerSubCategoryActivity must read "OLsubId" to tell the lists apart.
        intent.putExtra("OLsubId", "cons");
        activity.startActivity(intent);
    }
}
