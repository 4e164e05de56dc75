/*
 * Supplies the intro slides to a ViewPager, building each page from three parallel resource-id
 * arrays indexed by position and removing it when the pager discards it.
 */
package app.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dallezo.hindigkquestions.R;

public final class IntroPagerAdapter extends PagerAdapter {

    public Context context;
    public int[] imageIds;
    public int[] titleIds;
    public int[] descriptionIds;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // The cast requires the root of the intro_slide layout to be a LinearLayout;
        // isViewFromObject relies on the same rule.
        viewGroup.removeView((LinearLayout) obj);
    }

    @Override
    public final int getCount() {
        // The page count comes from titleIds alone, so imageIds and descriptionIds need at least
        // as many entries or instantiateItem fails on a missing index.
        return this.titleIds.length;
    }

    @Override
    public final View instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated with attachToRoot false and then added explicitly below, because a PagerAdapter
        // must put each page into the container itself.
        View page = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.intro_slide, viewGroup, false);
        ImageView imageView = page.findViewById(R.id.intro_image);
        TextView titleView = page.findViewById(R.id.intro_title);
        TextView descriptionView = page.findViewById(R.id.intro_desc);
        imageView.setImageResource(this.imageIds[position]);
        titleView.setText(this.titleIds[position]);
        descriptionView.setText(this.descriptionIds[position]);
        viewGroup.addView(page);
        // Only the page at index 5 gets a listener on its image.
        if (position == 5) {
            imageView.setOnClickListener(new NoOpClickListener());
        }
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Pages match by identity: instantiateItem returns the inflated view itself as the page key.
        return view == ((LinearLayout) obj);
    }
}
