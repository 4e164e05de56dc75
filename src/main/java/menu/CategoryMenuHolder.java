/*
 * Handles clicks on the home image slider. Every item, whatever its position, builds a new dialog
 * on the owning HomeFragment, stores it in that fragment's secondDialog field and shows it. owner
 * is typed Object, but the constructor only accepts a HomeFragment, so the cast in onItemSelected
 * always holds; kind is stored but not read here.
 */
package menu;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import com.dallezo.hindigkquestions.R;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;

import app.quiz.HomeFragment;
import app.quiz.LoginRouteListener;

/**
 * Home slider item click: shows the owner's second dialog, whose button is LoginRouteListener.
 */
public final class CategoryMenuHolder implements ItemClickListener {
    public final Object owner;
    public final int kind;

    public CategoryMenuHolder(HomeFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int position) {
        HomeFragment home = (HomeFragment) owner;
        home.secondDialog = new Dialog(home.getContext());
        home.secondDialog.setContentView(R.layout.dialog_slider_offer);
        // ColorDrawable(0) is fully transparent, so only the dialog layout's own drawing shows,
        // not the default window frame.
        home.secondDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        home.secondDialog.setCancelable(true);
        home.secondDialog.show();
        // The offer button's listener is given this holder, through which the fragment can be
        // reached as owner.
        home.secondDialog.findViewById(R.id.offerButton).setOnClickListener(new LoginRouteListener(this));
    }
}
