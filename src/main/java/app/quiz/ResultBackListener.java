/*
 * Makes an on-screen back button act exactly like the system Back action on the result screen.
 */
package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.ResultActivity;

public final class ResultBackListener implements View.OnClickListener {

    public final ResultActivity activity;

    public ResultBackListener(ResultActivity resultActivity){
        this.activity = resultActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
