// Stand-in for ImageSlider (com.denzcoskun.imageslider, not served): a plain ViewPager of images loaded with
// Glide, a dot per slide under it, and a click listener told which slide was tapped.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dallezo.hindigkquestions.R;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

public class ImageSlider extends RelativeLayout {
    public int currentPage;
    public ImageView[] dots;
    public int selectedDot = R.drawable.stub_slider_dot_selected;
    public int unselectedDot = R.drawable.stub_slider_dot_unselected;

    private final ViewPager viewPager;
    private final LinearLayout pagerDots;
    private ItemClickListener itemClickListener;

    /**
     * The attrs reach only the layout; custom slider attributes such as auto cycling and its
     * period are never read, so in this stub slides never advance on their own, unlike the
     * library's slider.
     */
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pagerDots = new LinearLayout(context);
        pagerDots.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotsParams.addRule(ALIGN_PARENT_BOTTOM);
        dotsParams.addRule(CENTER_HORIZONTAL);
        addView(pagerDots, dotsParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                showDots();
            }
        });
    }

    public void setImageList(List<SlideModel> imageList) {
        viewPager.setAdapter(new SlideAdapter(imageList));
        currentPage = 0;
        pagerDots.removeAllViews();
        dots = new ImageView[imageList.size()];
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            pagerDots.addView(dots[i], params);
        }
        showDots();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void showDots() {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), i == currentPage ? selectedDot : unselectedDot));
        }
    }

    private final class SlideAdapter extends PagerAdapter {
        private final List<SlideModel> slides;

        SlideAdapter(List<SlideModel> slides) {
            this.slides = slides;
        }

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each slide is loaded with Glide straight from its address, with no placeholder,
            // error image or title, where the library's slider can show these.
            Glide.with(image).load(slides.get(position).getImageUrl()).into(image);
            image.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
