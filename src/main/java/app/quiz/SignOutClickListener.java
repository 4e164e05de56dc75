package app.quiz;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dallezo.hindigkquestions.UpdateUser;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Set;

import app.auth.AuthClient;
import app.continuations.AuthSignOutContinuation;
import app.continuations.TaskContinuation;
import app.converters.ResultConverter;
import app.credentials.CredentialsApis;
import app.playservices.PlayServicesHelper;

/**
 * Signs the user out of all providers. When Play services exist, it also disables credential auto
 * sign-in before the logout completes.
 */
public final class SignOutClickListener implements View.OnClickListener {
    public final UpdateUser activity;

    public SignOutClickListener(UpdateUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After terminate() this Firestore instance cannot be used again, so nothing later in this
        // method touches activity.firestore.
        activity.firestore.terminate();
        // getCurrentUser() must be non-null here or this throws. The uid is captured before
        // sign-out and handed to LogoutCompleteListener.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        Set providers = AuthClient.supportedProviders;
        AuthClient supplier = AuthClient.getInstance(FirebaseApp.getInstance());
        Context appContext = activity.getApplicationContext();

        boolean hasGms = PlayServicesHelper.isPlayServicesAvailable(appContext);
        if (!hasGms) Log.w("AuthUI", "Google Play services not available during signOut");

        Task<Void> googleSignOutTask;

        if (hasGms) {
            com.google.android.gms.common.api.l_2 googleApiClient = PlayServicesHelper.getCredentialsClient(appContext);
            PendingResult<Status> res =
                    CredentialsApis.credentialsApi.disableAutoSignIn(googleApiClient.asGoogleApiClient());
            ResultConverter b = new ResultConverter(19);
            TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
            // The listener completes tcs once the pending result reports its status.
            res.addStatusListener(new com.google.android.gms.common.internal.D_2(res, tcs, b));
            googleSignOutTask = tcs.getTask();
        } else {
            // An already-completed task keeps the whenAll call below the same whether or not Play
            // services exist.
            googleSignOutTask = Tasks.forResult(null);
        }

        googleSignOutTask.continueWith(new TaskContinuation(6));

        // The logout continuation runs only after provider sign-out and the credentials step have
        // both finished.
        Tasks.whenAll(AuthClient.signOutProviders(appContext), googleSignOutTask)
                .continueWith(new AuthSignOutContinuation(supplier, 2))
                .addOnCompleteListener(new LogoutCompleteListener(this, uid));

    }
}
