/*
 * Opens QuizSubCategoryActivity through the host fragment when clicked, passing subId "sports" and
 * a fixed escaped Unicode string as catName as Intent extras.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class SportsCategoryClickListener implements View.OnClickListener {

    public final HomeFragment host;

    public SportsCategoryClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.getContext(), QuizSubCategoryActivity.class);
        intent.putExtra("subId", "sports");
        intent.putExtra("catName", "\u0916\u0947\u0932");
        host.startActivity(intent);
    }
}
