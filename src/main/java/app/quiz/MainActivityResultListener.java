/*
 * One success callback shared by several Play Core and Firebase tasks, where the classId given at
 * construction picks the branch and decides which types the result and the target are cast to. If
 * classId does not fit the task's actual result type or the target's type, the callback throws
 * ClassCastException. The update branch may start an immediate in-app update over MainActivity.
 * The sign-in branches build objects from the AuthResult's provider, email and user details and
 * pass them to the target. The messaging branch passes the result straight to a static
 * FirebaseMessaging call.
 */
package app.quiz;

import android.content.IntentSender;

import com.dallezo.hindigkquestions.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MainActivityResultListener implements OnSuccessListener {
    public final int classId;
    /**
     * This field is typed as Object because its real type depends on classId: MainActivity for 0,
     * FirebaseMessaging for 3, and the sign-in targets otherwise.
     */
    public final Object target;

    public MainActivityResultListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        Object owner = this.target;
        // classId picks the task: 0 update check, 1 anonymous sign-in, 2 provider sign-in,
        // 3 messaging, anything else email-link sign-in
        switch (this.classId) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                MainActivity mainActivity = (MainActivity) owner;
                // The launch step happens only when an update is available and the immediate
                // (blocking) flow is allowed for it.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
                        // Play Core starts the flow once per info object. The request code 108
                        // comes back to the activity's onActivityResult for this flow.
                        mainActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, mainActivity, options, 108);
                    } catch (IntentSender.SendIntentException e) {
                        // SendIntentException is checked and onSuccess cannot declare it, so it is
                        // wrapped unchecked and thrown out of the callback.
                        throw new RuntimeException(e);
                    }
                }
                return;
            case 1:
                AuthResult authResult = (AuthResult) obj;
                c2.b_2 anonymousSignInHandler = (S1.a_2) owner;
                // Only the new-user flag is taken from this result; the object built next gets the
                // fixed string "anonymous" as its first argument and null for the other four.
                boolean isNewUser = authResult.getAdditionalUserInfo().isNewUser();
                R1.h_2 anonymousUser = new R1.h_2("anonymous", null, null, null, null);
                Q1.g_2 userProfileBuilder = new Q1.g_2(anonymousUser);
                // The flag is set on that object before its f() call, and the call's result is
                // what reaches the target.
                userProfileBuilder.a = isNewUser;
                anonymousSignInHandler.g(R1.g_2.c(userProfileBuilder.f()));
                return;
            case 2:
                AuthResult providerResult = (AuthResult) obj;
                c2.e_2 emailSignInCallback = (S1.q_2) owner;
                // The provider id comes from the credential and the email from the signed-in user;
                // the other three constructor arguments stay null.
                String providerId = providerResult.getCredential().getProvider();
                String email = providerResult.getUser().getEmail();
                R1.h_2 signedInUser = new R1.h_2(providerId, email, null, null, null);
                // The raw AuthResult is passed along with the built object, as in the email-link
                // branch.
                emailSignInCallback.i(new Q1.g_2(signedInUser).f(), providerResult);
                return;
            case 3:
                FirebaseMessaging.j((FirebaseMessaging) owner, (com.google.firebase.messaging.v_2) obj);
                return;
            default:
                AuthResult linkResult = (AuthResult) obj;
                c2.e_2 linkSignInCallback = (d2.c_2) owner;
                FirebaseUser user = linkResult.getUser();
                String linkEmail = user.getEmail();
                // Unlike the provider branch, this one also fills the display name and photo URL
                // from the FirebaseUser and uses the fixed provider string "emailLink".
                R1.h_2 linkUser = new R1.h_2("emailLink", linkEmail, null, user.getDisplayName(), user.getPhotoUrl());
                linkSignInCallback.i(new Q1.g_2(linkUser).f(), linkResult);
                return;
        }
    }
}
