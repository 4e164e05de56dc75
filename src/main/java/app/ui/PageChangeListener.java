/*
 * Reacts to the selection of a ViewPager page in one of two ways, picked by kind. Kind 0 moves an
 * ImageSlider's dot indicator: it records the page, resets every dot to the unselected drawable
 * and then marks the dot at the selected position. Any other kind updates an IntroActivity's
 * indicator and relabels its two buttons for position 5, position 0 and the pages between.
 */
package app.ui;

import checks.NullChecks;

import compat.ResourceCompat;

import androidx.viewpager.widget.ViewPager;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.denzcoskun.imageslider.ImageSlider;
import com.dallezo.hindigkquestions.IntroActivity;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final KeyEvent.Callback target;
    public final int kind;

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            default: {
                IntroActivity activity = (IntroActivity) target;
                activity.updateIndicator(position);

                // At position 5 the separator button reads "Skip" with a fixed tint. At position 0
                // or below it reads "Prev" but is INVISIBLE, so it keeps its layout space. Between
                // those it is a visible "Prev"; the null tint list clears any tint left from
                // position 5.
                if (position == 5) {
                    ((AppCompatButton) activity.binding.separator).setText("Skip");
                    ((AppCompatButton) activity.binding.separator).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e37005")));
                    ((AppCompatButton) activity.binding.separator).setVisibility(View.VISIBLE);
                } else if (position <= 0) {
                    ((AppCompatButton) activity.binding.separator).setText("Prev");
                    ((AppCompatButton) activity.binding.separator).setBackgroundTintList(null);
                    ((AppCompatButton) activity.binding.separator).setVisibility(View.INVISIBLE);
                } else {
                    ((AppCompatButton) activity.binding.separator).setText("Prev");
                    ((AppCompatButton) activity.binding.separator).setBackgroundTintList(null);
                    ((AppCompatButton) activity.binding.separator).setVisibility(View.VISIBLE);
                }
                // The items button reads "Let's Sign In" with its own tint only at position 5, and
                // "Next" with the default tint elsewhere, so moving back from position 5 restores
                // it.
                if (position == 5) {
                    ((AppCompatButton) activity.binding.items).setText("Let's Sign In");
                    ((AppCompatButton) activity.binding.items).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00B107")));
                } else {
                    ((AppCompatButton) activity.binding.items).setText("Next");
                    ((AppCompatButton) activity.binding.items).setBackgroundTintList(null);
                }
                break;
            }
            case 0: {
                ImageSlider slider = (ImageSlider) target;
                slider.currentPage = position;
                ImageView[] dots = slider.dots;
                // A missing dots array or dot stops the update with an exception instead of being
                // skipped.
                if (dots == null) {
                    NullChecks.throwNullPointer();
                    throw null;
                }
                // Resetting every dot first clears the previously selected one without having to
                // track which it was.
                for (ImageView dot : dots) {
                    if (dot == null) {
                        NullChecks.throwNullPointer();
                        throw null;
                    }
                    dot.setImageDrawable(ResourceCompat.getDrawable(slider.getContext(), slider.unselectedDot));
                }

                dots = slider.dots;
                if (dots == null) {
                    NullChecks.throwNullPointer();
                    throw null;
                }

                // The position must lie within the dots array, or this index throws.
                ImageView currentDot = dots[position];
                if (currentDot == null) {
                    NullChecks.throwNullPointer();
                    throw null;
                }

                currentDot.setImageDrawable(ResourceCompat.getDrawable(slider.getContext(), slider.selectedDot));
                break;
            }
        }
    }

    public PageChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
