/*
 * Binds one level row that is already inflated. bind looks up the row's number, description and
 * status texts by id; the row view itself is not kept.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import com.dallezo.hindigkquestions.R;

/**
 * Views of one level row (category_list_item) that QuizAdapter fills.
 */
public final class LevelRowBinding {
    public final TextView numberText, descriptionText, statusText;

    public LevelRowBinding(TextView numberText, TextView descriptionText, TextView statusText) {
        this.numberText = numberText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
    }

    public static LevelRowBinding bind(View view) {
        // The ids are searched under the given view only, so it must be the row's own view.
        return new LevelRowBinding(view.findViewById(R.id.levelNumber), view.findViewById(R.id.levelDescription),
                view.findViewById(R.id.levelStatus));
    }
}
