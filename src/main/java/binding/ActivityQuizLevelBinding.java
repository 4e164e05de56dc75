/*
 * Wraps the quiz level screen. inflate builds activity_quiz_level with no parent, finds the back
 * button, title and ad container by id, and keeps them in final fields next to the root. getRoot
 * returns that root.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallezo.hindigkquestions.R;

/**
 * Views of the quiz level layout that QuizLevelActivity uses.
 */
public final class ActivityQuizLevelBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView titleText;
    public final LinearLayout adContainer;

    public ActivityQuizLevelBinding(ConstraintLayout rootView, ImageView backButton, TextView titleText,
                                    LinearLayout adContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.adContainer = adContainer;
    }

    public static ActivityQuizLevelBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's top element to be a ConstraintLayout. A null parent with
        // attachToRoot false leaves the view unattached until the caller installs it.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_quiz_level, null, false);
        // findViewById gives null for an id missing from the layout. So a wrong id only fails
        // later, when that field is used.
        return new ActivityQuizLevelBinding(root, root.findViewById(R.id.levelBack),
                root.findViewById(R.id.levelTitle), root.findViewById(R.id.levelAdContainer));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
