/*
 * Binds one set row that is already inflated. bind looks up the set number, count and status texts
 * by id; the row view itself is not kept.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

/**
 * Views of one set row (all_list_item) that QuizListAdapter fills.
 */
public final class ListItemBinding {
    public final TextView numberText, countText, statusText;

    public ListItemBinding(TextView numberText, TextView countText, TextView statusText) {
        this.numberText = numberText;
        this.countText = countText;
        this.statusText = statusText;
    }

    public static ListItemBinding bind(View view) {
        // The ids are searched under the given view only, so it must be the set row itself.
        return new ListItemBinding(view.findViewById(R.id.setNumber), view.findViewById(R.id.setCount),
                view.findViewById(R.id.setStatus));
    }
}
