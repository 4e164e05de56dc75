/*
 * Sends the user from the result screen to login. It finishes all activities in the task affinity
 * and then starts the login screen.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.LoginActivity;
import com.dallezo.hindigkquestions.ResultActivity;

public final class ResultLoginListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultLoginListener(ResultActivity resultActivity){
        this.activity = resultActivity;
    }

    @Override
    public void onClick(View view) {
        // finishAffinity only marks the activities as finishing, so the activity can still launch
        // the login screen on the next line.
        activity.finishAffinity();
        activity.startActivity(new Intent(activity,LoginActivity.class));
    }
}
