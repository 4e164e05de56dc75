// Stand-in for SmoothBottomBar (me.ibrahimsn.lib, not served): a plain row of tappable labels read from the
// menu resource in the layout's app:menu, the active one highlighted.
package me.ibrahimsn.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws only the menu titles as text, with fixed colours and a still rounded highlight, while the
 * library draws icons with an animated indicator and takes its colours and sizes from its own
 * attributes. Only app:menu is read here.
 */
public class SmoothBottomBar extends LinearLayout {
    private static final int ACTIVE_TEXT = Color.WHITE;
    private static final int INACTIVE_TEXT = 0xB3FFFFFF;
    private static final int INDICATOR = 0x40FFFFFF;

    private final List<TextView> items = new ArrayList<>();
    private int itemActiveIndex;
    private OnItemSelectedListener listener;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(0xFF6200EE);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothBottomBar);
        int menuRes = a.getResourceId(R.styleable.SmoothBottomBar_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addItem(menu.getItem(i).getTitle());
            }
        }
        applyItemActiveIndex();
    }

    private void addItem(CharSequence title) {
        final int index = items.size();
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(v -> {
            // Like the library, a tap on the item already active selects nothing new.
            if (index != itemActiveIndex) {
                setItemActiveIndex(index);
                if (listener != null) {
                    listener.onItemSelect(index);
                }
            }
        });
        items.add(item);
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void applyItemActiveIndex() {
        for (int i = 0; i < items.size(); i++) {
            TextView item = items.get(i);
            boolean active = i == itemActiveIndex;
            item.setTextColor(active ? ACTIVE_TEXT : INACTIVE_TEXT);
            item.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
            GradientDrawable indicator = null;
            if (active) {
                indicator = new GradientDrawable();
                indicator.setColor(INDICATOR);
                indicator.setCornerRadius(16 * getResources().getDisplayMetrics().density);
            }
            item.setBackground(indicator);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
        applyItemActiveIndex();
    }
}
