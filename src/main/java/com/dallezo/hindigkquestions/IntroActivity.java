/*
 * Shows six welcome pages in a ViewPager fed by IntroPagerAdapter, which is given the three
 * parallel resource arrays below. The layout's views go into a MultiPurposeHolder whose
 * general-purpose fields stand for the pager, buttons and dot row. This activity is passed to the
 * PageChangeListener (kind 1) and to the three button listeners. updateIndicator redraws the dot
 * row for a given page and is called for page 0 at start.
 */
package com.dallezo.hindigkquestions;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.core.MultiPurposeHolder;
import app.quiz.IntroNextClickListener;
import app.quiz.IntroPagerAdapter;
import app.quiz.IntroPreviousClickListener;
import app.quiz.IntroSkipClickListener;
import app.ui.PageChangeListener;

/**
 * First-run welcome pages (6), with Prev / Next and Skip. Next on the last page leads to
 * LoginActivity; Skip (and Prev on the last page) to MainActivity.
 */
public class IntroActivity extends AppCompatActivity {
    /** Kind 0: name = ViewPager, separator = Prev, items = Next, context = dots, executor = Skip. */
    public MultiPurposeHolder binding;
    /**
     * The three arrays are indexed by page position and must have the same length. updateIndicator
     * draws one dot per entry of titleIds, and every page uses the same image.
     */
    public final int[] imageIds = {R.drawable.intro_page_image, R.drawable.intro_page_image,
            R.drawable.intro_page_image, R.drawable.intro_page_image, R.drawable.intro_page_image,
            R.drawable.intro_page_image};
    public final int[] titleIds = {R.string.intro_title_1, R.string.intro_title_2,
            R.string.intro_title_3, R.string.intro_title_4, R.string.intro_title_5,
            R.string.intro_title_6};
    public final int[] descriptionIds = {R.string.intro_desc_1, R.string.intro_desc_2,
            R.string.intro_desc_3, R.string.intro_desc_4, R.string.intro_desc_5,
            R.string.intro_desc_6};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // The argument order decides which holder field gets which view. The casts below assume
        // the mapping in the binding comment, so a wrong order fails there with
        // ClassCastException.
        binding = new MultiPurposeHolder(root, (LinearLayout) root.findViewById(R.id.intro_dots),
                (ViewPager) root.findViewById(R.id.intro_pager),
                (AppCompatButton) root.findViewById(R.id.intro_prev),
                (AppCompatButton) root.findViewById(R.id.intro_next),
                (TextView) root.findViewById(R.id.intro_skip));
        setContentView(root);

        // The adapter's fields are set before setAdapter, so they are in place when the pager
        // first asks for pages.
        IntroPagerAdapter adapter = new IntroPagerAdapter();
        adapter.context = this;
        adapter.imageIds = imageIds;
        adapter.titleIds = titleIds;
        adapter.descriptionIds = descriptionIds;
        ViewPager viewPager = (ViewPager) binding.name;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 1));
        // The page-change listener is not called for the starting page, so the first dot is lit
        // here by hand.
        updateIndicator(0);

        ((AppCompatButton) binding.separator).setOnClickListener(new IntroPreviousClickListener(this));
        ((AppCompatButton) binding.items).setOnClickListener(new IntroNextClickListener(this));
        ((TextView) binding.executor).setOnClickListener(new IntroSkipClickListener(this));
    }

    /**
     * Redraws the page dots, the one at position highlighted.
     */
    public final void updateIndicator(int position) {
        // Each call rebuilds the row from scratch: all views are removed, then one bullet is added
        // per page. For example, position 2 of 6 gives six dots with index 2 in colorPrimary and
        // the rest light gray. A position outside 0 to 5 leaves them all gray.
        LinearLayout dots = (LinearLayout) binding.context;
        dots.removeAllViews();
        for (int i = 0; i < titleIds.length; i++) {
            TextView dot = new TextView(this);
            dot.setText("\u2022");
            // setTextSize with no unit is in sp, so the dots scale with the user's font size.
            dot.setTextSize(35);
            dot.setTextColor(i == position ? ContextCompat.getColor(this, R.color.colorPrimary) : Color.LTGRAY);
            dots.addView(dot);
        }
    }
}
