/*
 * Sends the user to the one-liner subcategory screen with "sci" stored under "OLsubId", the key
 * read from every one-liner category listener's intent.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerCategoryActivity;
import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class OneLinerScienceClickListener implements View.OnClickListener {

    public final OneLinerCategoryActivity activity;

    public OneLinerScienceClickListener(OneLinerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OneLinerSubCategoryActivity.class);
        intent.putExtra("OLsubId", "sci");
        // The category screen is kept, so back returns to it.
        activity.startActivity(intent);
    }
}
