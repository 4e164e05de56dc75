/*
 * Starts QuizActivity for one level, copying fields of the given QuizLevel into extras. categoryId
 * goes to "QuizSubId", subId to "SubCatType", quizOrCurrentAffairs to "quizORcAffairs", and level,
 * title and count go to "level", "setName" and "allLevels". The clicked view's context launches
 * it.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;

public final class QuizStartListener implements View.OnClickListener {
    public final QuizLevel quizLevel;

    public QuizStartListener(QuizLevel quizLevel) {
        this.quizLevel = quizLevel;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), QuizActivity.class);
        intent.putExtra("QuizSubId", quizLevel.categoryId);
        intent.putExtra("SubCatType", quizLevel.subId);
        intent.putExtra("quizORcAffairs", quizLevel.quizOrCurrentAffairs);
        intent.putExtra("level", quizLevel.level);
        intent.putExtra("setName", quizLevel.title);
        intent.putExtra("allLevels", quizLevel.count);
        view.getContext().startActivity(intent);
    }
}
