/*
 * Applies the fifty-fifty lifeline to the current question. It dims and disables two of the three
 * wrong options, chosen at random, so only the correct option and one wrong option stay usable.
 * After that it disables the lifeline button and clears the activity's fiftyFiftyEnabled flag. All
 * state it changes lives on the QuizActivity and its view binding.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.QuizActivity;

import java.util.Random;

public final class FiftyFiftyListener implements View.OnClickListener {

    /**
     * The quiz screen whose current question, option views and lifeline flag this listener reads
     * and changes.
     */
    public final QuizActivity activity ;

    public FiftyFiftyListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The correct option is stored as the letter "a" to "d". It must not be null, because
        // equals is called on it.
        String correctOption = activity.currentQuestion.answer;
        Random rand = new Random();
        // nextInt(3) returns 0 to 2, so n is 1, 2 or 3. Each value picks one of the three pairs of
        // wrong options.
        int  n = rand.nextInt(3) + 1;


        // fade out two wrong options picked at random
        if(correctOption.equals("a")){

            // For correct answer "a", n = 1 dims C and D and leaves A and B. n = 2 leaves A and C,
            // and n = 3 leaves A and D. In every branch the correct option is never touched.
            if(n == 1){
                activity.binding.optionC.setAlpha(0.5f);
                activity.binding.optionD.setAlpha(0.5f);
                activity.binding.optionC.setEnabled(false);
                activity.binding.optionD.setEnabled(false);
            } else if(n == 2){
                activity.binding.optionB.setAlpha(0.5f);
                activity.binding.optionD.setAlpha(0.5f);
                activity.binding.optionB.setEnabled(false);
                activity.binding.optionD.setEnabled(false);
            } else if(n == 3){
                activity.binding.optionC.setAlpha(0.5f);
                activity.binding.optionB.setAlpha(0.5f);
                activity.binding.optionC.setEnabled(false);
                activity.binding.optionB.setEnabled(false);
            }

        } else if(correctOption.equals("b")){

            if(n == 1){
                activity.binding.optionC.setAlpha(0.5f);
                activity.binding.optionD.setAlpha(0.5f);
                activity.binding.optionC.setEnabled(false);
                activity.binding.optionD.setEnabled(false);
            } else if(n == 2){
                activity.binding.optionA.setAlpha(0.5f);
                activity.binding.optionD.setAlpha(0.5f);
                activity.binding.optionA.setEnabled(false);
                activity.binding.optionD.setEnabled(false);
            } else if(n == 3){
                activity.binding.optionC.setAlpha(0.5f);
                activity.binding.optionA.setAlpha(0.5f);
                activity.binding.optionC.setEnabled(false);
                activity.binding.optionA.setEnabled(false);
            }

        } else if(correctOption.equals("c")){

            if(n == 1){
                activity.binding.optionB.setAlpha(0.5f);
                activity.binding.optionD.setAlpha(0.5f);
                activity.binding.optionB.setEnabled(false);
                activity.binding.optionD.setEnabled(false);
            } else if(n == 2){
                activity.binding.optionA.setAlpha(0.5f);
                activity.binding.optionD.setAlpha(0.5f);
                activity.binding.optionA.setEnabled(false);
                activity.binding.optionD.setEnabled(false);
            } else if(n == 3){
                activity.binding.optionA.setAlpha(0.5f);
                activity.binding.optionB.setAlpha(0.5f);
                activity.binding.optionA.setEnabled(false);
                activity.binding.optionB.setEnabled(false);
            }

        } else if(correctOption.equals("d")){

            if(n == 1){
                activity.binding.optionC.setAlpha(0.5f);
                activity.binding.optionB.setAlpha(0.5f);
                activity.binding.optionC.setEnabled(false);
                activity.binding.optionB.setEnabled(false);
            } else if(n == 2){
                activity.binding.optionC.setAlpha(0.5f);
                activity.binding.optionA.setAlpha(0.5f);
                activity.binding.optionC.setEnabled(false);
                activity.binding.optionA.setEnabled(false);
            } else if(n == 3){
                activity.binding.optionA.setAlpha(0.5f);
                activity.binding.optionB.setAlpha(0.5f);
                activity.binding.optionA.setEnabled(false);
                activity.binding.optionB.setEnabled(false);
            }

        }

        // This runs whatever the answer letter is, so a letter outside "a" to "d" still uses up
        // the lifeline without dimming anything.
        disableLifeline();

    }

    /**
     * Locks the lifeline in both the UI and the activity's flag, so it can be used once per
     * activity state.
     */
    private void disableLifeline(){
        activity.binding.fiftyFifty.setEnabled(false);
        activity.binding.fiftyFifty.setAlpha(0.5f);
        activity.fiftyFiftyEnabled = false;
    }
}
