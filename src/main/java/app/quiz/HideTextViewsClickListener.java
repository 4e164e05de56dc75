package app.quiz;

import android.view.View;
import android.widget.TextView;

import com.dallezo.hindigkquestions.MainActivity;

public final class HideTextViewsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HideTextViewsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity host = this.activity;
        // Hides the ad label and the fetching text together. Nothing in this listener shows them
        // again.
        TextView adLabel = (TextView) host.binding.executor;
        TextView adFetching = (TextView) host.binding.separator;
        adLabel.setVisibility(View.GONE);
        adFetching.setVisibility(View.GONE);
    }
}
