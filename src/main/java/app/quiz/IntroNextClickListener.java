/*
 * Advances the intro ViewPager one page per tap; once the pager sits at index 5 or later, the tap
 * leaves the intro for the login screen instead.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dallezo.hindigkquestions.IntroActivity;
import com.dallezo.hindigkquestions.LoginActivity;

public final class IntroNextClickListener implements View.OnClickListener {

    public final IntroActivity activity;

    public IntroNextClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With the bound pager on index 2, a tap animates to index 3; finish() in the else branch
        // keeps the back key from returning to the intro.
        if (((ViewPager) activity.binding.name).getCurrentItem() < 5) {
            ViewPager introViewPager = (ViewPager) activity.binding.name;
            // Smooth-scroll to the next page
            introViewPager.setCurrentItem(introViewPager.getCurrentItem() + 1, true);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
