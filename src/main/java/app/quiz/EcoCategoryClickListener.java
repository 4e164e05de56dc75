/*
 * Opens QuizSubCategoryActivity through the host fragment when clicked, passing subId "eco" and a
 * fixed escaped Unicode string as catName, so the sub-category screen receives both values as
 * Intent extras.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class EcoCategoryClickListener implements View.OnClickListener {

    public final HomeFragment host;

    public EcoCategoryClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.getContext(), QuizSubCategoryActivity.class);
        intent.putExtra("subId", "eco");
        intent.putExtra("catName", "\u0905\u0930\u094d\u0925\u0935\u092f\u0935\u0938\u094d\u0925\u093e");
        host.startActivity(intent);
    }
}
