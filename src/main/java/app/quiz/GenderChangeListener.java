/*
 * Reacts to changes in the profile form's gender radio group by writing "M" or "F" into the form's
 * gender field. If no photo has been picked, it also swaps in the matching bundled avatar through
 * Glide. Each call first re-reads the "one_time_exception" intent extra into the form, so when the
 * launching intent carries that extra, no avatar swap happens. The form's fields are shared state
 * that other profile code reads.
 */
package app.quiz;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.dallezo.hindigkquestions.UpdateUser;

/**
 * Keeps gender in step with the gender radio group. When no photo is set, it shows the
 * matching default avatar.
 */
public final class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final UpdateUser user;

    public GenderChangeListener(UpdateUser user) {
        this.user = user;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        UpdateUser updateUser = this.user;
        updateUser.oneTimeException = updateUser.getIntent().getStringExtra("one_time_exception");
        // The checked button is looked up from the form's own genderGroup rather than from the
        // checkedId argument, and its label text alone decides the outcome, so only the exact
        // labels "Male" and "Female" change anything.
        RadioButton checkedButton = updateUser.findViewById(updateUser.genderGroup.getCheckedRadioButtonId());
        String label = checkedButton.getText().toString();
        if (label.equals("Male")) {
            updateUser.gender = "M";
            if (updateUser.oneTimeException == null) {
                if (updateUser.imageUri == null) {

                    updateUser.binding.defaultAvatarView.setVisibility(View.VISIBLE);
                    updateUser.binding.customPhotoView.setVisibility(View.GONE);
                    // The avatar is loaded from an android.resource URI string, and that same
                    // string stays in chosenAvatarUrl after Glide starts loading it.
                    updateUser.chosenAvatarUrl = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_m";
                    Glide.with(updateUser.getApplicationContext()).load(updateUser.chosenAvatarUrl).into(updateUser.profileImageView);

                }
            }
        }
        // This is a second if rather than an else-if, so both checks run, but a label can match at
        // most one of them.
        if (label.equals("Female")) {
            updateUser.gender = "F";
            if (updateUser.oneTimeException == null) {
                if (updateUser.imageUri == null) {
                    updateUser.binding.defaultAvatarView.setVisibility(View.VISIBLE);
                    updateUser.binding.customPhotoView.setVisibility(View.GONE);
                    updateUser.chosenAvatarUrl = "android.resource://com.dallezo.hindigkquestions/drawable/avatar_f";
                    Glide.with(updateUser.getApplicationContext()).load(updateUser.chosenAvatarUrl).into(updateUser.profileImageView);
                }
            }
        }
    }
}
