/*
 * From the one-liner category screen, opens the sub-category screen with OLsubId set to "world".
 * The category activity serves as both the intent's context and the starter.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerCategoryActivity;
import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class WorldOneLinerListener implements View.OnClickListener {
    public final OneLinerCategoryActivity activity;

    public WorldOneLinerListener(OneLinerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OneLinerSubCategoryActivity.class);
        intent.putExtra("OLsubId", "world");
        activity.startActivity(intent);
    }
}
