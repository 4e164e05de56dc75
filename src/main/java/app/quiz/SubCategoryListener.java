/*
 * Opens the quiz sub-category screen for one calendar entry, sending its date as monthId and its
 * title as catName.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizSubCategoryActivity;

public final class SubCategoryListener implements View.OnClickListener {
    public final QuizAdapter host;
    public final CalendarItem item;

    public SubCategoryListener(QuizAdapter host, CalendarItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // This cast needs host.context to be a Context; in the level-unlock flow the same adapter
        // field holds the loaded RewardedAd or null.
        Intent qsActIntent = new Intent((Context) host.context, QuizSubCategoryActivity.class);
        qsActIntent.putExtra("monthId", item.date);
        qsActIntent.putExtra("catName", item.title);
        ((Context) host.context).startActivity(qsActIntent);
    }
}
