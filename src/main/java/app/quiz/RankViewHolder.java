package app.quiz;

import android.view.View;
import android.widget.TextView;

public final class RankViewHolder extends z0.T_2 {

    public B.c_2 item;
    public TextView rankText;

    public RankViewHolder(View itemView) {
        super(itemView);
    }
}
