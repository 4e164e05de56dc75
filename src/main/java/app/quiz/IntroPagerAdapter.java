package app.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Intro pager adapter; titleIds sets the page count, so imageIds and descriptionIds must be at
 * least as long.
 */
public final class IntroPagerAdapter extends M0.a_2 {

    public Context context;
    public int[] imageIds;
    public int[] titleIds;
    public int[] descriptionIds;

    @Override
    public final void a(ViewGroup viewGroup, Object obj) {
        viewGroup.removeView((LinearLayout) obj);
    }

    @Override
    public final int b() {
        return this.titleIds.length;
    }

    @Override
    public final View c(ViewGroup viewGroup, int i) {
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492978, viewGroup, false);
        ImageView imageView = inflate.findViewById(2131296733);
        TextView textView1 = inflate.findViewById(2131296734);
        TextView textView2 = inflate.findViewById(2131296735);
        imageView.setImageResource(this.imageIds[i]);
        textView1.setText(this.titleIds[i]);
        textView2.setText(this.descriptionIds[i]);
        viewGroup.addView(inflate);
        // Only page 5 gets an image click handler, the same index at which the intro buttons stop
        // scrolling.
        if (i == 5) {
            imageView.setOnClickListener(new IntroImageClickListener());
        }
        return inflate;
    }

    @Override
    public final boolean d(View view, Object obj) {
        // Pages match by identity because c returns the inflated view itself as the page key.
        return view == ((LinearLayout) obj);
    }
}
