/*
 * Moves the intro ViewPager back one page per tap while it is below index 5; at index 5 or later
 * the tap opens the main screen and closes the intro.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dallezo.hindigkquestions.IntroActivity;
import com.dallezo.hindigkquestions.MainActivity;

public final class IntroPreviousClickListener implements View.OnClickListener {

    public final IntroActivity activity;

    public IntroPreviousClickListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // On index 0 the target becomes -1, which ViewPager clamps to the first page, so the tap
        // leaves the pager where it is.
        if (((ViewPager) activity.binding.name).getCurrentItem() < 5) {
            ViewPager introViewPager = (ViewPager) activity.binding.name;
            // Smooth-scroll to the previous page
            introViewPager.setCurrentItem(introViewPager.getCurrentItem() - 1, true);
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
