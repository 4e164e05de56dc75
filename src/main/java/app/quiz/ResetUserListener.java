package app.quiz;

import android.view.View;

import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.UpdateUser;

/**
 * Clears the saved email and picked image and switches from the details view back to the input
 * form.
 */
public final class ResetUserListener implements View.OnClickListener {
    public final UpdateUser activity;

    public ResetUserListener(UpdateUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UpdateUser a = activity;
        a.savedEmail = null;
        a.imageUri = null;
        ((com.bumptech.glide.h_2) com.bumptech.glide.b_2.e(a.getApplicationContext())
                .l(a.savedReferCode)
                .h(R.drawable.circle_profile_vector))
                .s(a.profileImageView);
        a.binding.userDetailsLayout.setVisibility(View.GONE);
        a.binding.userInputLayout.setVisibility(View.VISIBLE);
    }
}
