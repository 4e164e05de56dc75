/*
 * Inflates the result layout and looks up every view by id once, keeping each in a final field.
 * The score card has a twin Alt card, and inflate is the only way to build the object.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dallezo.hindigkquestions.R;

/**
 * Views of the result layout: the score card, its copy for sharing ("Alt"), the buttons, the login
 * prompt and the banner slot. coinsAddedText is the "coins sent" view the coin write shows.
 */
public final class ResultBinding {
    public final NestedScrollView root;
    /**
     * The twelve views of the main card; coinsAddedText is the only one with no Alt twin.
     */
    public final TextView skippedText, correctText, incorrectText, correctTotalText, incorrectTotalText,
            skippedTotalText, coinsText, percentageText, outOfText, coinsAddedText, quizNameText, messageText;
    /**
     * Eleven Alt views, one for each main score view except coinsAddedText. A value written to a
     * main view has to be written to its Alt view too if the two cards are to show the same
     * figures.
     */
    public final TextView skippedTextAlt, correctTextAlt, incorrectTextAlt, correctTotalTextAlt,
            incorrectTotalTextAlt, skippedTotalTextAlt, coinsTextAlt, percentageTextAlt, outOfTextAlt,
            quizNameTextAlt, messageTextAlt;
    public final ImageView resultImage, profileImage, backButton;
    public final LinearLayout bounceCard, bounceCardAlt, nextLevelButton, loginPromptLayout, adContainer;
    /**
     * revealButton is looked up by the result_share id.
     */
    public final TextView nextLevelText, retryButton, homeButton, loginText, revealButton;
    public final ProgressBar loadingView;

    /**
     * findViewById returns null for an id absent from the layout, and nothing checks for it, so
     * such a field fails only when first used. A view of the wrong type throws ClassCastException
     * at once.
     */
    private ResultBinding(View v) {
        // The layout root must be a NestedScrollView, or this cast throws.
        root = (NestedScrollView) v;
        skippedText = v.findViewById(R.id.result_skipped);
        correctText = v.findViewById(R.id.result_correct);
        incorrectText = v.findViewById(R.id.result_incorrect);
        correctTotalText = v.findViewById(R.id.result_correct_total);
        incorrectTotalText = v.findViewById(R.id.result_incorrect_total);
        skippedTotalText = v.findViewById(R.id.result_skipped_total);
        coinsText = v.findViewById(R.id.result_coins);
        percentageText = v.findViewById(R.id.result_percentage);
        outOfText = v.findViewById(R.id.result_out_of);
        coinsAddedText = v.findViewById(R.id.result_coins_added);
        quizNameText = v.findViewById(R.id.result_quiz_name);
        messageText = v.findViewById(R.id.result_message);
        skippedTextAlt = v.findViewById(R.id.result_skipped_alt);
        correctTextAlt = v.findViewById(R.id.result_correct_alt);
        incorrectTextAlt = v.findViewById(R.id.result_incorrect_alt);
        correctTotalTextAlt = v.findViewById(R.id.result_correct_total_alt);
        incorrectTotalTextAlt = v.findViewById(R.id.result_incorrect_total_alt);
        skippedTotalTextAlt = v.findViewById(R.id.result_skipped_total_alt);
        coinsTextAlt = v.findViewById(R.id.result_coins_alt);
        percentageTextAlt = v.findViewById(R.id.result_percentage_alt);
        outOfTextAlt = v.findViewById(R.id.result_out_of_alt);
        quizNameTextAlt = v.findViewById(R.id.result_quiz_name_alt);
        messageTextAlt = v.findViewById(R.id.result_message_alt);
        resultImage = v.findViewById(R.id.result_image);
        profileImage = v.findViewById(R.id.result_profile_image);
        backButton = v.findViewById(R.id.result_back);
        bounceCard = v.findViewById(R.id.result_card);
        bounceCardAlt = v.findViewById(R.id.result_card_alt);
        nextLevelButton = v.findViewById(R.id.result_next_level);
        loginPromptLayout = v.findViewById(R.id.result_login_prompt);
        adContainer = v.findViewById(R.id.result_ad_container);
        nextLevelText = v.findViewById(R.id.result_next_level_text);
        retryButton = v.findViewById(R.id.result_retry);
        homeButton = v.findViewById(R.id.result_home);
        loginText = v.findViewById(R.id.result_login);
        revealButton = v.findViewById(R.id.result_share);
        loadingView = v.findViewById(R.id.result_loading);
    }

    public static ResultBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are dropped, since there
        // is no parent to build layout params from. The false flag has no effect with a null
        // parent.
        return new ResultBinding(inflater.inflate(R.layout.activity_result, null, false));
    }

    /**
     * Returns the same root on every call; the views in the fields above are its descendants.
     */
    public NestedScrollView getRoot() {
        return root;
    }
}
