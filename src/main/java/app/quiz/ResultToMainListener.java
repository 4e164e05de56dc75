/*
 * Returns from the result screen to MainActivity and closes only the result screen.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.ResultActivity;

public final class ResultToMainListener implements View.OnClickListener{

    public final ResultActivity activity;

    public ResultToMainListener(ResultActivity resultActivity){
        this.activity = resultActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The "fragmentNumber" value 2 is passed to MainActivity so it can choose which fragment
        // to show.
        intent.putExtra("fragmentNumber",2);
        activity.startActivity(intent);
        // finish, not finishAffinity, so only the result screen is closed.
        activity.finish();
    }
}
