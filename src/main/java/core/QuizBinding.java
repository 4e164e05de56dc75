/*
 * Holds every view of the quiz screen in final fields, which are set once by the constructor and
 * never change afterwards. It does no lookups or inflation itself; the caller finds the 25 views
 * and passes them in.
 */
package core;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Views of the quiz layout that QuizActivity, its timers and its listeners use, one name each:
 * expandedView is feedback_root, collapsedView is sub_score, resizableView is scrollParent,
 * revealAnswerButton is unlock_answer and pauseButton is timer_label.
 */
public final class QuizBinding {
    public final ConstraintLayout root;
    public final LinearLayout adView, expandView, expandedView, collapsedView;
    public final ImageView backWithTimer, questionImage, backToMenuBtn;
    /**
     * Fourteen of the fields are TextViews, so their names are the only thing that tells them
     * apart.
     */
    public final TextView nextQuestion, exitQuiz, fiftyFifty, optionA, optionB, optionC, optionD, question,
            quesProgress, score, quizTitle, revealAnswerButton, timerText, pauseButton;
    public final NestedScrollView scrollView, resizableView;
    public final AppCompatButton submitBtn;

    /**
     * The parameters are in a different order from the field declarations above. Because so many
     * share a type, swapping two arguments compiles and only shows as the wrong view being
     * updated.
     */
    public QuizBinding(ConstraintLayout root, LinearLayout adView, LinearLayout expandView, ImageView backWithTimer,
                       TextView nextQuestion, ImageView questionImage, ImageView backToMenuBtn,
                       LinearLayout expandedView, TextView exitQuiz, TextView fiftyFifty, NestedScrollView scrollView,
                       AppCompatButton submitBtn, TextView optionA, TextView optionB, TextView optionC,
                       TextView optionD, TextView question, TextView quesProgress, NestedScrollView resizableView,
                       TextView score, TextView quizTitle, TextView revealAnswerButton, LinearLayout collapsedView,
                       TextView timerText, TextView pauseButton) {
        this.root = root;
        this.adView = adView;
        this.expandView = expandView;
        this.backWithTimer = backWithTimer;
        this.nextQuestion = nextQuestion;
        this.questionImage = questionImage;
        this.backToMenuBtn = backToMenuBtn;
        this.expandedView = expandedView;
        this.exitQuiz = exitQuiz;
        this.fiftyFifty = fiftyFifty;
        this.scrollView = scrollView;
        this.submitBtn = submitBtn;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.question = question;
        this.quesProgress = quesProgress;
        this.resizableView = resizableView;
        this.score = score;
        this.quizTitle = quizTitle;
        this.revealAnswerButton = revealAnswerButton;
        this.collapsedView = collapsedView;
        this.timerText = timerText;
        this.pauseButton = pauseButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
