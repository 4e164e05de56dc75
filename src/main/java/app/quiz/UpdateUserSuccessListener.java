/*
 * Success callback for the profile edit screen, where classId picks the step. Id 0 fills the form
 * from the loaded user document. Id 1 ends a save and also deletes the previously stored photo.
 * Any other id ends a save without touching storage. Both save branches dismiss updateDialog, show
 * a toast, then start MainActivity and call finishAffinity. The form fields written in case 0,
 * savedPhotoUrl above all, are the state that case 1 depends on later.
 */
package app.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dallezo.hindigkquestions.MainActivity;
import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.UpdateUser;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.storage.StorageReference;

public final class UpdateUserSuccessListener implements OnSuccessListener {
    public final int classId;
    public final UpdateUser user;

    public UpdateUserSuccessListener(UpdateUser user, int classId) {
        this.classId = classId;
        this.user = user;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 0: {
                // Fill the form from the stored user document
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                UpdateUser updateUser = this.user;
                // A missing document leaves the form unfilled: the dialog closes and the user is
                // only asked to log in again.
                if (snapshot.exists()) {
                    updateUser.profileDialog.dismiss();
                    updateUser.binding.referStatusView.setVisibility(View.GONE);
                    updateUser.nameInput.setText(snapshot.getString("name"));
                    updateUser.mobileInput.setText(snapshot.getString("mobile"));
                    updateUser.binding.emailText.setText(snapshot.getString("email"));
                    updateUser.referredBy = snapshot.getString("referredBy");
                    String gender = snapshot.getString("gender");
                    // A stored gender that is neither "M" nor "F" is kept as is, but it checks
                    // neither radio button.
                    if (gender != null) {
                        updateUser.gender = gender;
                    } else {
                        // With no stored gender the form defaults to "M", which checks the male
                        // button.
                        updateUser.gender = "M";
                    }
                    if (updateUser.gender.equals("M")) {
                        updateUser.maleButton.setChecked(true);
                    } else if (updateUser.gender.equals("F")) {
                        updateUser.femaleButton.setChecked(true);
                    }
                    // savedPhotoUrl below keeps the stored "profile" URL, which case 1 later uses to
                    // find the old image.
                    updateUser.chosenAvatarUrl = null;
                    updateUser.savedPhotoUrl = snapshot.getString("profile");
                    updateUser.binding.defaultAvatarView.setVisibility(View.GONE);
                    updateUser.binding.customPhotoView.setVisibility(View.VISIBLE);
                    updateUser.savedPhotoUrl = snapshot.getString("profile");
                    Glide.with(updateUser.getApplicationContext())
                            .load(snapshot.getString("profile")).placeholder(R.drawable.circle_profile_vector).into(updateUser.profileImageView);
                    // The referral layout is only made visible when the document has no referredBy
                    // value; otherwise it is left as it was.
                    if (updateUser.referredBy == null) {
                        updateUser.binding.referralLayout.setVisibility(View.VISIBLE);
                    }
                    // Caches the photo URL under "profilePic", the same key the profile photo
                    // transaction writes.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(updateUser).edit();
                    editor.putString("profilePic", snapshot.getString("profile"));
                    editor.apply();
                    com.onesignal.OneSignal.setEmail(snapshot.getString("email"));
                } else {
                    updateUser.profileDialog.dismiss();
                    Toast.makeText(updateUser, "Please login again!", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1: {
                this.user.updateDialog.dismiss();
                UpdateUser updateUser = this.user;
                Toast.makeText(updateUser, "Profile Updated", Toast.LENGTH_LONG).show();

                // The old image is deleted from storage only when it is not one of the two bundled
                // avatar URIs and not a googleusercontent.com address.
                if (!updateUser.savedPhotoUrl.equals("android.resource://com.dallezo.hindigkquestions/drawable/avatar_m") && !updateUser.savedPhotoUrl.equals("android.resource://com.dallezo.hindigkquestions/drawable/avatar_f") && !updateUser.savedPhotoUrl.contains("googleusercontent.com")) {
                    // Delete Old Profile Image
                    StorageReference oldImageRef = updateUser.profileImageRef.getStorage().getReferenceFromUrl(updateUser.savedPhotoUrl);
                    // The delete does not block anything: success is ignored, a failure only
                    // prints a stack trace, and the restart below goes ahead at once.
                    oldImageRef.delete().addOnSuccessListener(new NoOpSuccessListener(1)).addOnFailureListener(new PrintStackTraceFailureListener(1));
                }

                // finishAffinity closes this screen and the activities under it in the task, so
                // pressing Back in the new MainActivity does not return to the form.
                updateUser.startActivity(new Intent(updateUser, MainActivity.class));
                updateUser.finishAffinity();
                return;
            }
            // Same ending as case 1, but with no storage delete.
            default: {
                UpdateUser updateUser = this.user;
                updateUser.updateDialog.dismiss();
                Toast.makeText(updateUser, "Profile Updated", Toast.LENGTH_LONG).show();
                updateUser.startActivity(new Intent(updateUser, MainActivity.class));
                updateUser.finishAffinity();
                return;
            }
        }
    }
}
