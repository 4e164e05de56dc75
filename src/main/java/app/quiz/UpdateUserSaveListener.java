/*
 * Reads the edited name and mobile from UpdateUser, shows updateDialog, and starts one of three
 * asynchronous saves. Each save ends in a success listener or in an UpdateFailureListener tagged
 * 1, 2 or 3 by path. The image path compresses the picked picture, stores it under profileImageRef
 * and chains to ProfileUpdateSuccessListener. The other two paths run a Firestore transaction on
 * the users document named by the signed-in email, and getCurrentUser is not checked before
 * getEmail.
 */
package app.quiz;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.dallezo.hindigkquestions.UpdateUser;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

/**
 * Save handler with three paths. A newly picked image is uploaded first; otherwise a transaction
 * runs that writes "profile" only when chosenAvatarUrl is set.
 */
public final class UpdateUserSaveListener implements View.OnClickListener {
    public final UpdateUser user;

    public UpdateUserSaveListener(UpdateUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // Only the name is trimmed. The mobile text from mobileInput is used exactly as typed.
        String etName = user.nameInput.getText().toString().trim();
        String etMobile = user.mobileInput.getText().toString();

        // A picked image takes priority, and chosenAvatarUrl is not consulted on this path.
        if (user.imageUri != null){
            user.updateDialog.show();
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(
                        user.getContentResolver(),
                        user.imageUri
                );
            } catch (IOException e) {
                e.printStackTrace();
                // Nothing to upload: ends as a failed upload does.
                new UpdateFailureListener(user, 1).onFailure(e);
                return;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes as JPEG at quality 25 on the 0 to 100 scale, giving up image detail for a
            // smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, baos);
            byte[] data = baos.toByteArray();
            // The file name is the user's email, then " uploaded at ", the current time in the
            // device's default date-time format, and ".jpeg". It therefore depends on the locale
            // and repeats if two saves format to the same text.
            StorageReference fileRef = user.profileImageRef
                    .child(FirebaseAuth.getInstance().getCurrentUser().getEmail() + " uploaded at " + DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis())) + ".jpeg");

            // The download URL step runs after the byte upload, and ProfileUpdateSuccessListener
            // receives its result along with the name, mobile and gender.
            Task uploadTask = fileRef.putBytes(data)
                    .continueWithTask(new DownloadUrlContinuation(fileRef))
                    .addOnSuccessListener(new ProfileUpdateSuccessListener(user, etName, etMobile, user.gender));

            // addOnSuccessListener returns the same task, so this failure listener watches the end
            // of the chain.
            uploadTask.addOnFailureListener(new UpdateFailureListener(user, 1));
        }
        else  {

        if (user.chosenAvatarUrl != null) {
            user.updateDialog.show();
                // The document id is the email under the users collection, and both transaction
                // paths build the same reference.
                DocumentReference userRef = user.firestore.collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getEmail());

                Task<Void> task = user.firestore.runTransaction(new UpdateProfileTransaction(user, userRef, etName, etMobile, user.gender))
                    .addOnSuccessListener(new UpdateUserSuccessListener(user, 1));

                task.addOnFailureListener(new UpdateFailureListener(user, 2));
        }
        else {
            user.updateDialog.show();
                DocumentReference userRef = user.firestore.collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getEmail());

                Task<Void> task = user.firestore.runTransaction(new UpdateUserTransaction(userRef, etName, etMobile, user.gender))
                    .addOnSuccessListener(new UpdateUserSuccessListener(user, 2));

                task.addOnFailureListener(new UpdateFailureListener(user, 3));
            }
        }
    }
}
