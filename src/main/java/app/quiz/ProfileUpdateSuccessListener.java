/*
 * Takes a photo Uri as the task result and saves it, with the form's name, mobile and gender, into
 * the current user's document in the "users" collection through a Firestore transaction. The
 * transaction outcome goes to handlers tagged with id 8.
 */
package app.quiz;

import android.net.Uri;

import com.dallezo.hindigkquestions.UpdateUser;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;

public final class ProfileUpdateSuccessListener implements OnSuccessListener {
    public final UpdateUser user;
    public final String name;
    public final String mobile;
    public final String gender;

    public ProfileUpdateSuccessListener(UpdateUser user, String name, String mobile, String gender) {
        this.user = user;
        this.name = name;
        this.mobile = mobile;
        this.gender = gender;
    }

    @Override
    public final void onSuccess(Object obj) {
        Uri uri = (Uri) obj;
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        
        // The document id is the signed-in user's email, so a user must be signed in, because
        // getCurrentUser() returns null otherwise.
        DocumentReference document = user.firestore.collection("users").document(currentUser.getEmail());

        // The transaction function reads name, mobile and gender back from this listener, so these
        // fields must be set at construction.
        ProfilePhotoTransactionFunction updateFunction = new ProfilePhotoTransactionFunction(this, document, uri);

        user.firestore.runTransaction(updateFunction).addOnSuccessListener(new TaskSuccessHandler(this, 8)).addOnFailureListener(new FailureListener(this, 8));
    }
}
