package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.UpdateUser;

/**
 * Clears the chosen avatar and picked image, reloads the saved photo and shows it in place of the
 * default avatar.
 */
public final class ResetUserListener implements View.OnClickListener {
    public final UpdateUser activity;

    public ResetUserListener(UpdateUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chosenAvatarUrl = null;
        activity.imageUri = null;
        com.bumptech.glide.Glide.with(activity.getApplicationContext())
                .load(activity.savedPhotoUrl)
                .placeholder(R.drawable.circle_profile_vector)
                .into(activity.profileImageView);
        activity.binding.defaultAvatarView.setVisibility(View.GONE);
        activity.binding.customPhotoView.setVisibility(View.VISIBLE);
    }
}
