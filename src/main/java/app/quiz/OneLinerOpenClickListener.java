package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.OneLinerActivity;

/**
 * Opens a one-liner set. Extra keys must match what OneLinerActivity reads.
 */
public final class OneLinerOpenClickListener implements View.OnClickListener {
    public final QuizSetInfo item;

    public OneLinerOpenClickListener(QuizSetInfo quizSetInfo) {
        this.item = quizSetInfo;
    }

    @Override
    public void onClick(View v) {
        // Uses the view's context, so no activity reference is held.
        Intent intent = new Intent(v.getContext(), OneLinerActivity.class);
        QuizSetInfo info = item;
        intent.putExtra("tableName", info.quizSubId);
        intent.putExtra("type", info.subCategoryType);
        intent.putExtra("subCatName", info.setName);
        intent.putExtra("subItems", info.allLevels);
        v.getContext().startActivity(intent);
    }
}
