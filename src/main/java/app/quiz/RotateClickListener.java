/*
 * Loads a new random question and turns the refresh icon a further 60 degrees on each tap.
 */
package app.quiz;

import android.view.View;

public final class RotateClickListener implements View.OnClickListener{
    public final HomeFragment fragment;

    public RotateClickListener(HomeFragment homeFragment){
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadRandomQuestion();
        // The rotation accumulates: six taps add 360 degrees, so the icon looks the same as at the
        // start.
        float rotation = fragment.binding.rotateIcon.getRotation() + 60 ;
        fragment.binding.rotateIcon.setRotation(rotation);
    }
}
