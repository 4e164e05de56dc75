/*
 * A RecyclerView adapter over QuizSetInfo rows with two fixed modes chosen by the constructor, not
 * by RecyclerView's view type. Mode 0 shows one-liner sets with a number, a title and an item
 * count. Mode 1 also shows a status badge. For current-affairs sets the badge is "Unlocked" or
 * "Locked", decided by comparing the set's date with today. For other quiz sets it shows level
 * progress read from the "quizLevel" SharedPreferences. Each bind replaces the row's click
 * listener, so recycled rows never keep a stale target.
 */
package app.quiz;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallezo.hindigkquestions.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class QuizListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for the no-argument constructor and 1 for the list constructor; it never changes
     * afterwards.
     */
    public final int viewType;
    /**
     * Holds QuizSetInfo elements, which are cast on bind; the no-argument constructor leaves it
     * unset, so it must be assigned before getItemCount runs.
     */
    public ArrayList items;

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                OneLinerSetViewHolder setViewHolder = (OneLinerSetViewHolder) holder;
                QuizSetInfo item = (QuizSetInfo) items.get(position);
                setViewHolder.titleView.setSelected(true);
                String setName = item.setName;
                setViewHolder.titleView.setText(setName);
                bindings.ListItemBinding binding = setViewHolder.binding;
                binding.numberText
                        .setText(String.format("#%02d", position + 1));
                String levels = item.allLevels + " Oneliners";
                binding.countText
                        .setText(levels);
                View.OnClickListener listener = new OneLinerOpenClickListener(item);
                setViewHolder.itemView.setOnClickListener(listener);
                return;
            }
            default: {
                SimpleTextViewHolder simpleTextViewHolder = (SimpleTextViewHolder) holder;
                QuizSetInfo item = (QuizSetInfo) items.get(position);
                simpleTextViewHolder.titleView.setSelected(true);
                String setName = item.setName;
                simpleTextViewHolder.titleView.setText(setName);
                bindings.ListItemBinding binding = simpleTextViewHolder.binding;
                binding.numberText
                        .setText(String.format("#%02d", position + 1));
                View.OnClickListener listener;
                if (item.quizOrCurrentAffairs.equals("cAffairs")) {
                    String levels = item.allLevels + " Questions";
                    binding.countText
                            .setText(levels);
                    // Characters 1–2 of quizSubId give the year and 3–4 give the month, so an id
                    // like "x2403…" yields "202403". The id needs at least five characters or
                    // substring throws.
                    String yearMonth = String.format("20%s%s", new Object[]{
                            item.quizSubId.substring(1, 3), item.quizSubId.substring(3, 5)
                    });
                    // subCategoryType holds the day number: "7" becomes "07", giving "20240307"
                    // for the example above. A non-numeric value throws NumberFormatException.
                    String day = String.format("%02d", Integer.parseInt(item.subCategoryType));
                    String dateIntOfQuiz = yearMonth + day;
                    // Older devices fall back to a far-future date, so every set counts as unlocked
                    String dateIntToday = "20501231";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        dateIntToday = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                    }
                    // Comparing yyyyMMdd strings as integers keeps calendar order, and a set dated
                    // today counts as unlocked. The format must produce the same eight-digit form
                    // as the fallback, or parseInt fails.
                    boolean quizUnlocked = Integer.parseInt(dateIntOfQuiz) <= Integer.parseInt(dateIntToday);
                    binding.statusText.setVisibility(View.VISIBLE);
                    if (quizUnlocked) {
                        binding.statusText.setText("Unlocked");
                        binding.statusText.setBackgroundTintList(ColorStateList.valueOf(
                                Color.parseColor("#019107")));
                        listener = new QuizLevelClickListener(item);
                    } else {
                        // A reused row may still hold an open set's label and green tint.
                        binding.statusText.setText("Locked");
                        binding.statusText.setBackgroundTintList(null);
                        listener = new UnlockDialogClickListener(item);
                    }
                } else {
                    String levels = item.allLevels + " Levels";
                    binding.countText
                            .setText(levels);
                    int tint;
                    // Sets with exactly one level count as fully unlocked without reading any
                    // saved progress.
                    if (Integer.parseInt(item.allLevels) != 1) {
                        // Progress is stored per set under "<quizSubId>_<subCategoryType>", and a
                        // set with nothing saved reads as level 1.
                        String keyStr = item.quizSubId + "_" + item.subCategoryType;
                        int currLevel = simpleTextViewHolder.itemView.getContext()
                                .getSharedPreferences("quizLevel", Context.MODE_PRIVATE)
                                .getInt(keyStr, 1);
                        // With allLevels "5", a saved level 3 shows orange "Uncompleted" and a
                        // saved level 5 shows green "All levels unlocked".
                        if (currLevel < Integer.parseInt(item.allLevels)) {
                            binding.statusText.setVisibility(View.VISIBLE);
                            binding.statusText.setText("Uncompleted");
                            tint = Color.parseColor("#f27100");
                        } else {
                            binding.statusText.setVisibility(View.VISIBLE);
                            binding.statusText.setText("All levels unlocked");
                            tint = Color.parseColor("#019107");
                        }
                    } else {
                        binding.statusText.setVisibility(View.VISIBLE);
                        binding.statusText.setText("All levels unlocked");
                        tint = Color.parseColor("#019107");
                    }
                    // The tint is applied after every branch so a recycled row's previous colour
                    // is always overwritten.
                    binding.statusText.setBackgroundTintList(ColorStateList.valueOf(tint));
                    listener = new QuizLevelAllClickListener(item);
                }
                simpleTextViewHolder.itemView.setOnClickListener(listener);
            }
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // The type argument is ignored; the layout and holder class depend only on the adapter's
        // fixed mode.
        switch (viewType) {
            case 0:
                View rowView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.all_list_item, parent, false);
                OneLinerSetViewHolder setViewHolder = new OneLinerSetViewHolder(rowView);
                setViewHolder.titleView = rowView.findViewById(R.id.user_item_name);
                // The title is found separately above, while the binding supplies the number,
                // count and status views used on bind.
                setViewHolder.binding = bindings.ListItemBinding.bind(rowView);
                return setViewHolder;
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.all_list_item, parent, false);
                SimpleTextViewHolder simpleTextViewHolder = new SimpleTextViewHolder(view);
                simpleTextViewHolder.titleView = view.findViewById(R.id.user_item_name);
                simpleTextViewHolder.binding = bindings.ListItemBinding.bind(view);
                return simpleTextViewHolder;
        }
    }

    /**
     * One-liner mode; items must be set by the caller.
     */
    public QuizListAdapter() {
        super();
        this.viewType = 0;
    }

    /**
     * Quiz and current-affairs mode, backed directly by the given list.
     */
    public QuizListAdapter(ArrayList list) {
        super();
        this.viewType = 1;
        this.items = list;
    }
}
