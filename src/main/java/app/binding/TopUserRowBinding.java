/*
 * Holds the six views of one leaderboard row; bind builds it from an inflated row root, and the
 * constructor also takes the views directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallezo.hindigkquestions.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of one leaderboard row (layout top_users_item) that TopUsersAdapter fills.
 */
public final class TopUserRowBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView crownImage;
    public final CircleImageView profileImage;
    public final TextView rankText, nameText, coinsText;

    public TopUserRowBinding(ConstraintLayout rootLayout, ImageView crownImage, CircleImageView profileImage,
                             TextView rankText, TextView nameText, TextView coinsText) {
        this.rootLayout = rootLayout;
        this.crownImage = crownImage;
        this.profileImage = profileImage;
        this.rankText = rankText;
        this.nameText = nameText;
        this.coinsText = coinsText;
    }

    /**
     * The row root must itself be the ConstraintLayout, or the cast throws ClassCastException. A
     * missing child id gives null from findViewById, which is stored unchecked and fails only when
     * that field is used. A child of the wrong type throws ClassCastException here.
     */
    public static TopUserRowBinding bind(View view) {
        return new TopUserRowBinding((ConstraintLayout) view, view.findViewById(R.id.top_user_crown),
                view.findViewById(R.id.top_user_profile), view.findViewById(R.id.top_user_rank),
                view.findViewById(R.id.top_user_name), view.findViewById(R.id.top_user_coins));
    }
}
