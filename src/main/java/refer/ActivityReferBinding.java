/*
 * Wraps the refer screen. inflate builds activity_refer with no parent, finds the back view, the
 * generate, retry and share buttons, the status and code texts, and the card by id once, and keeps
 * them in final fields. getRoot returns the top ConstraintLayout that holds them all.
 */
package refer;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallezo.hindigkquestions.R;

/**
 * Views of the refer layout that ReferActivity and its listeners use.
 */
public final class ActivityReferBinding {
    public final ConstraintLayout rootView;
    public final ImageView backView;
    public final AppCompatButton generateButton;
    public final AppCompatButton retryButton;
    public final AppCompatButton shareButton;
    public final TextView statusText;
    public final TextView codeText;
    /** The card that is drawn into the shared image. */
    public final ConstraintLayout referLayout;

    public ActivityReferBinding(ConstraintLayout rootView, ImageView backView, AppCompatButton generateButton,
                                AppCompatButton retryButton, AppCompatButton shareButton, TextView statusText,
                                TextView codeText, ConstraintLayout referLayout) {
        this.rootView = rootView;
        this.backView = backView;
        this.generateButton = generateButton;
        this.retryButton = retryButton;
        this.shareButton = shareButton;
        this.statusText = statusText;
        this.codeText = codeText;
        this.referLayout = referLayout;
    }

    /**
     * With a null parent the layout is not attached anywhere until the caller installs the root.
     */
    public static ActivityReferBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_refer, null, false);
        // Each lookup's type is inferred from the constructor parameter, so a view of another type
        // under that id throws ClassCastException here. A missing id gives null instead.
        return new ActivityReferBinding(root, root.findViewById(R.id.referBack), root.findViewById(R.id.referGenerate),
                root.findViewById(R.id.referRetry), root.findViewById(R.id.referShare),
                root.findViewById(R.id.referStatus), root.findViewById(R.id.referCodeText),
                root.findViewById(R.id.referCard));
    }

    /**
     * This returns the same object as rootView, which contains every view looked up in inflate.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
