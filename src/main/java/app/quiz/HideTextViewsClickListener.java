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
        // Hides the toolbar's Hide and Menu buttons together. Nothing in this listener shows them
        // again.
        TextView hideButton = (TextView) host.binding.executor;
        TextView menuButton = (TextView) host.binding.separator;
        hideButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
    }
}
