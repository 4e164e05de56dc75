/*
 * Closes the home fragment's second dialog and then routes by sign-in state. With no current
 * Firebase user it opens the login screen; otherwise it opens the quiz category screen. In both
 * cases it then finishes every activity in the host's task affinity. The holder's owner must be a
 * HomeFragment, or the casts fail.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.dallezo.hindigkquestions.LoginActivity;
import com.dallezo.hindigkquestions.QuizCategoryActivity;
import com.google.firebase.auth.FirebaseAuth;

import menu.CategoryMenuHolder;

public final class LoginRouteListener implements View.OnClickListener{

    public final CategoryMenuHolder holder;

    public LoginRouteListener(CategoryMenuHolder categoryMenuHolder){
        this.holder = categoryMenuHolder;
    }

    @Override
    public void onClick(View view) {

        ((HomeFragment) holder.owner).secondDialog.dismiss();

        // The new screen is started before finishAffinity, while the fragment is still attached to
        // its activity.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                ((HomeFragment) holder.owner).startActivity(new Intent(((HomeFragment) holder.owner).getContext(), LoginActivity.class));
            } else {
                ((HomeFragment) holder.owner).startActivity(new Intent(((HomeFragment) holder.owner).getContext(), QuizCategoryActivity.class));
            }
            ((HomeFragment) holder.owner).getActivity().finishAffinity();
    }

}
