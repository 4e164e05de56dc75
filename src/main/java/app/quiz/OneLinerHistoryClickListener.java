/*
 * Launches the one-liner subcategory screen for the "his" entry, carried in the "OLsubId" extra
 * shared by every one-liner category listener.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerCategoryActivity;
import com.dallezo.hindigkquestions.OneLinerSubCategoryActivity;

public final class OneLinerHistoryClickListener implements View.OnClickListener {

    public final OneLinerCategoryActivity activity;

    public OneLinerHistoryClickListener(OneLinerCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OneLinerSubCategoryActivity.class);
        intent.putExtra("OLsubId", "his");
        // The launching activity stays open, so back lands on the category list.
        activity.startActivity(intent);
    }
}
