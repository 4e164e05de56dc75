/*
 * Feeds a RecyclerView in one of two row layouts fixed by mode: mode 0 shows quiz levels with a
 * lock status, and any other mode shows calendar rows with a logo image. onCreateViewHolder
 * inflates the row for the mode, and onBindViewHolder casts the holder and the item back using the
 * same mode, so items must hold the matching type. Level rows read saved progress from the
 * "quizLevel" preferences and attach a start, unlock-dialog or locked listener. Calendar rows load
 * a drawable through Glide and open a sub-category on click.
 */
package app.quiz;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallezo.hindigkquestions.R;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import binding.LevelRowBinding;

public final class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Holds QuizLevel items in mode 0 and CalendarItem items otherwise
    public ArrayList items;
    /**
     * Final, so the holders created and the holders bound always agree on their layout type.
     */
    public final int mode;
    public Object context;
    /**
     * Overwritten with each calendar row's code during binding, so it holds the code of the most
     * recently bound row.
     */
    public Object code;

    public QuizAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (mode) {
            case 0: {
                // Inflated against parent without attaching it, so the row gets the parent's
                // layout params while RecyclerView adds the view itself.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);
                LevelViewHolder holder = new LevelViewHolder(v);
                holder.titleView = v.findViewById(R.id.layoutDAme);
                holder.binding = LevelRowBinding.bind(v);
                viewHolder = holder;
            }
            break;
            default: {
               // context must hold a Context before any non-zero-mode row is created or
               // bound, or this cast fails.
               View v = LayoutInflater.from((Context) context).inflate(R.layout.hindi_grammar_list_item, null);
               CalendarViewHolder holder = new CalendarViewHolder(v);
               holder.imageView = v.findViewById(R.id.cImage);
               holder.nameView = v.findViewById(R.id.cName);
               holder.countView = v.findViewById(R.id.cCount);
               viewHolder = holder;
            }
            break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                LevelViewHolder levelHolder = (LevelViewHolder) holder;
                QuizLevel item = (QuizLevel) items.get(position);
                levelHolder.titleView.setSelected(true);
                levelHolder.titleView.setText(item.title);
                // The row number comes from the position, not the level: position 0 shows "#01"
                // and position 11 shows "#12".
                levelHolder.binding.numberText.setText(String.format("#%02d", position + 1));
                levelHolder.binding.descriptionText.setText(item.subtitle);
                levelHolder.binding.statusText.setVisibility(View.VISIBLE);
                // Progress is stored per category and set type, e.g. categoryId "a" with subId "b"
                // gives key "a_b".
                String categoryKey = item.categoryId + "_" + item.subId;
                // With nothing saved for this key the default 1 applies, so level 1 starts
                // unlocked. For example, with 3 stored, levels 1 to 3 show Unlocked, level 4
                // offers unlocking and levels 5 and up stay locked.
                int unlockedLevel = levelHolder.itemView.getContext().getSharedPreferences("quizLevel", Context.MODE_PRIVATE).getInt(categoryKey, 1);
                if (item.level <= unlockedLevel) {
                    levelHolder.binding.statusText.setText("Unlocked");
                    levelHolder.binding.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#019107")));
                    levelHolder.itemView.setOnClickListener(new QuizStartListener(item));
                } else if (item.level == unlockedLevel + 1) {
                    // Only the level right after the highest unlocked one can be unlocked
                    levelHolder.binding.statusText.setText("Click to unlock");
                    levelHolder.binding.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f27100")));
                    levelHolder.itemView.setOnClickListener(new DialogOpenListener(this, item, unlockedLevel, position));
                } else {
                    // A reused row may still hold another level's label and tint.
                    levelHolder.binding.statusText.setText("Locked");
                    levelHolder.binding.statusText.setBackgroundTintList(null);
                    levelHolder.itemView.setOnClickListener(new LockedLevelClickListener());
                }
            }
            break;
            default: {
                CalendarViewHolder calendarHolder = (CalendarViewHolder) holder;
                CalendarItem item = (CalendarItem) items.get(position);
                calendarHolder.nameView.setText(item.title);
                // Only the first row shows the count view; every other row sets it to GONE, which
                // also resets recycled rows.
                if (position == 0) {
                    calendarHolder.countView.setVisibility(View.VISIBLE);
                } else {
                    calendarHolder.countView.setVisibility(View.GONE);
                }
                String logo_dir = "android.resource://com.dallezo.hindigkquestions/drawable/";
                code = item.code;
                // item.code must be non-null here. Codes "01" to "12" pick drawables cal1 to
                // cal12, so "07" ends the URI in drawable/cal7; any other code sets logo_dir to
                // null before it is passed to Glide.
                if (code.equals("01")) {
                    logo_dir += "cal1";
                } else if (code.equals("02")) {
                    logo_dir += "cal2";
                } else if (code.equals("03")) {
                    logo_dir += "cal3";
                } else if (code.equals("04")) {
                    logo_dir += "cal4";
                } else if (code.equals("05")) {
                    logo_dir += "cal5";
                } else if (code.equals("06")) {
                    logo_dir += "cal6";
                } else if (code.equals("07")) {
                    logo_dir += "cal7";
                } else if (code.equals("08")) {
                    logo_dir += "cal8";
                } else if (code.equals("09")) {
                    logo_dir += "cal9";
                } else if (code.equals("10")) {
                    logo_dir += "cal10";
                } else if (code.equals("11")) {
                    logo_dir += "cal11";
                } else if (code.equals("12")) {
                    logo_dir += "cal12";
                } else {
                    logo_dir = null;
                }
                // Glide is given the application context, so these loads follow the application
                // lifecycle rather than an activity's.
                com.bumptech.glide.Glide.with(((Context) context).getApplicationContext()).load(logo_dir).into(calendarHolder.imageView);
                calendarHolder.itemView.setOnClickListener(new SubCategoryListener(this, item));
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        switch (mode) {
            case 0: {
                // In mode 0, items must be set before the adapter is attached, since size() is
                // called on it directly.
                count = items.size();
            }
            break;
            default: {
                // The count is fixed regardless of items, so items must hold at least 18
                // CalendarItem entries, or binding a later row throws IndexOutOfBoundsException.
                count = 18;
            }
            break;
        }
        return count;
    }
}
