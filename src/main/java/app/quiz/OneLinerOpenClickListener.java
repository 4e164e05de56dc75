/*
 * On a tap, opens OneLinerActivity for the tapped quiz set, passing its sub id, type, name and
 * levels as intent extras.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerActivity;

public final class OneLinerOpenClickListener implements View.OnClickListener {
    public final QuizSetInfo item;

    public OneLinerOpenClickListener(QuizSetInfo quizSetInfo) {
        this.item = quizSetInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), OneLinerActivity.class);
        // Intent extras are looked up by key, so these four key strings must match the ones the
        // receiving activity reads. The sub id travels under "tableName".
        intent.putExtra("tableName", item.quizSubId);
        intent.putExtra("type", item.subCategoryType);
        intent.putExtra("subCatName", item.setName);
        intent.putExtra("subItems", item.allLevels);
        v.getContext().startActivity(intent);
    }
}
