/*
 * Runs the follow-up work after a full-screen ad is dismissed, fails to show, or appears, for
 * several screens at once. The int mode picks how target is cast and which branch runs. For the
 * branches that manage an ad slot on a screen, the slot is set to null and the screen's own load
 * method is called, so a replacement ad is requested after each use; on failure a toast is shown
 * first. Mode 5 reveals the correct quiz answer once the ad closes, and relabels its button on
 * failure. Modes 0 and 6 only toast on failure.
 */
package app.quiz;

import android.content.Context;
import android.widget.Toast;

import com.dallezo.hindigkquestions.OneLinerActivity;
import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.UpdateUser;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ad callback shared by several screens. Mode sets how target is cast. 0: BoundaryProviderFactory,
 * whose owner is a ContestFragment. 1: AdLoadCallback of a OneLinerActivity. 2: RewardedInterstitialLoadCallback
 * of a OneLinerActivity. 3: AdLoadCallback of a QuizActivity. 4: RewardedInterstitialLoadCallback of a
 * QuizActivity. 5: AnswerRevealAction. 6: RewardCallback. 7 and above: RewardedInterstitialLoadCallback of an
 * UpdateUser. A mismatched target type fails the cast.
 */
public final class AdEventHandler extends FullScreenContentCallback {
    /**
     * Fixed for the object's lifetime, and every callback switches on it, so one instance always
     * behaves as one screen and ad kind.
     */
    public final int mode;
    /**
     * Held as Object and cast at each use. In the slot-managing modes it is a load callback, and
     * that callback's own target field holds the screen.
     */
    public final Object target;

    public AdEventHandler(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    private final void skipImpression() {}

    private final void skipShown() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissal clears the used ad and requests a new one for modes 1 to 4 and 7 and above.
        // For example, mode 3 sets QuizActivity.interstitialAd to null and then calls
        // loadInterstitialAd.
        switch (mode) {
            case 1:
                OneLinerActivity oneLinerActivity = (OneLinerActivity) ((AdLoadCallback) target).target;
                // The slot is cleared before the reload starts, so the screen no longer holds the
                // ad that was just shown.
                oneLinerActivity.interstitialAd = null;
                oneLinerActivity.loadInterstitialAd();
                return;

            case 2:
                OneLinerActivity rewardedOneLinerActivity = (OneLinerActivity) ((RewardedInterstitialLoadCallback) target).target;
                rewardedOneLinerActivity.rewardedAd = null;
                rewardedOneLinerActivity.loadRewardedAd();
                return;

            case 3:
                QuizActivity quizActivity = (QuizActivity) ((AdLoadCallback) target).target;
                quizActivity.interstitialAd = null;
                quizActivity.loadInterstitialAd();
                return;

            case 4:
                QuizActivity rewardedQuizActivity = (QuizActivity) ((RewardedInterstitialLoadCallback) target).target;
                // For QuizActivity the rewarded slot cleared here is rewardedInterstitialAd, not
                // rewardedAd.
                rewardedQuizActivity.rewardedInterstitialAd = null;
                rewardedQuizActivity.loadRewardedAd();
                return;

            case 5:
                // Here target is the AnswerRevealAction itself, not a load callback, and its
                // activity field gives the quiz screen directly.
                QuizActivity revealQuizActivity = ((callbacks.AnswerRevealAction) target).activity;
                String answer = revealQuizActivity.currentQuestion.answer;
                // All four options are disabled before the answer is shown, so no choice can be
                // made after the reveal. If answer is not one of "a" to "d", nothing is
                // highlighted, but the options and the reveal button are still locked.
                revealQuizActivity.binding.optionA.setEnabled(false);
                revealQuizActivity.binding.optionB.setEnabled(false);
                revealQuizActivity.binding.optionC.setEnabled(false);
                revealQuizActivity.binding.optionD.setEnabled(false);
                if (answer.equals("a")) {
                    // showAnswer gets the option view and its view id as a string.
                    revealQuizActivity.showAnswer(revealQuizActivity.binding.optionA, String.valueOf(R.id.option_a));
                } else if (answer.equals("b")) {
                    revealQuizActivity.showAnswer(revealQuizActivity.binding.optionB, String.valueOf(R.id.option_b));
                } else if (answer.equals("c")) {
                    revealQuizActivity.showAnswer(revealQuizActivity.binding.optionC, String.valueOf(R.id.option_c));
                } else if (answer.equals("d")) {
                    revealQuizActivity.showAnswer(revealQuizActivity.binding.optionD, String.valueOf(R.id.option_d));
                }
                // The reveal button is disabled and dimmed to half opacity once the answer has
                // been shown.
                revealQuizActivity.binding.revealAnswerButton.setEnabled(false);
                revealQuizActivity.binding.revealAnswerButton.setAlpha(0.5f);
                revealQuizActivity.answerLocked = false;
                ((callbacks.AnswerRevealAction) target).activity.exitDialog.dismiss();
                // The dialog is dismissed only after the screen has been updated.
                return;

            // Modes 0 and 6 have no dismissal work.
            case 0:
            case 6:
                return;

            // Covers 7 and above, and also any negative mode. All of these need an UpdateUser
            // behind a RewardedInterstitialLoadCallback, or the cast fails.
            default:
                UpdateUser updateUser = (UpdateUser) ((RewardedInterstitialLoadCallback) target).target;
                updateUser.rewardedAd = null;
                updateUser.loadAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Every branch shows a toast. Modes 1 to 4 and the default then clear and reload the slot
        // exactly as dismissal does, so a failed show also leads to a fresh load request.
        switch (mode) {
            case 0:
                // The toast uses the context of the fragment that owns the factory.
                Toast.makeText(((holders.BoundaryProviderFactory) target).owner.getContext(), "Ad Failed to show", Toast.LENGTH_SHORT).show();
                return;

            case 1:
                AdLoadCallback oneLinerInterstitialCallback = (AdLoadCallback) target;
                // The screen is used both as the toast context and as the owner of the slot that
                // gets reset.
                Toast.makeText((OneLinerActivity) oneLinerInterstitialCallback.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                OneLinerActivity oneLinerActivity = (OneLinerActivity) oneLinerInterstitialCallback.target;
                oneLinerActivity.interstitialAd = null;
                oneLinerActivity.loadInterstitialAd();
                return;

            case 2:
                RewardedInterstitialLoadCallback oneLinerRewardedCallback = (RewardedInterstitialLoadCallback) target;
                Toast.makeText((OneLinerActivity) oneLinerRewardedCallback.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                OneLinerActivity rewardedOneLinerActivity = (OneLinerActivity) oneLinerRewardedCallback.target;
                rewardedOneLinerActivity.rewardedAd = null;
                rewardedOneLinerActivity.loadRewardedAd();
                return;

            case 3:
                AdLoadCallback quizInterstitialCallback = (AdLoadCallback) target;
                Toast.makeText((QuizActivity) quizInterstitialCallback.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                QuizActivity quizActivity = (QuizActivity) quizInterstitialCallback.target;
                quizActivity.interstitialAd = null;
                quizActivity.loadInterstitialAd();
                return;

            case 4:
                RewardedInterstitialLoadCallback quizRewardedCallback = (RewardedInterstitialLoadCallback) target;
                Toast.makeText((QuizActivity) quizRewardedCallback.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                QuizActivity rewardedQuizActivity = (QuizActivity) quizRewardedCallback.target;
                rewardedQuizActivity.rewardedInterstitialAd = null;
                rewardedQuizActivity.loadRewardedAd();
                return;

            // Mode 5 leaves the options and the dialog untouched, relabels the action's view as a
            // retry prompt, and shows a short toast.
            case 5:
                ((callbacks.AnswerRevealAction) target).view.setText("TRY AGAIN");
                Toast.makeText(((callbacks.AnswerRevealAction) target).activity, "Ad Failed to load", Toast.LENGTH_SHORT).show();
                return;

            case 6:
                // RewardCallback's context field is cast to Context to show the toast.
                Toast.makeText((Context) ((RewardCallback) target).context, "Failed to show Ad", Toast.LENGTH_SHORT).show();
                return;

            // Same casting rule as the dismissal default: any mode not listed, including
            // negatives, is treated as an UpdateUser rewarded slot.
            default:
                RewardedInterstitialLoadCallback updateUserRewardedCallback = (RewardedInterstitialLoadCallback) target;
                Toast.makeText((UpdateUser) updateUserRewardedCallback.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                UpdateUser updateUser = (UpdateUser) updateUserRewardedCallback.target;
                updateUser.rewardedAd = null;
                updateUser.loadAd();
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Same slot reset and reload as onAdDismissedFullScreenContent, for modes 1 to 4 and 7. Every other mode, including
        // 5, does nothing.
        switch (mode) {
            // The slot is cleared and a load starts as soon as the ad appears. The dismissal
            // callback later clears it and loads again, so for these modes two load requests
            // follow each shown ad.
            case 1:
                OneLinerActivity oneLinerActivity = (OneLinerActivity) ((AdLoadCallback) target).target;
                oneLinerActivity.interstitialAd = null;
                oneLinerActivity.loadInterstitialAd();
                return;

            case 2:
                OneLinerActivity rewardedOneLinerActivity = (OneLinerActivity) ((RewardedInterstitialLoadCallback) target).target;
                rewardedOneLinerActivity.rewardedAd = null;
                rewardedOneLinerActivity.loadRewardedAd();
                return;

            case 3:
                QuizActivity quizActivity = (QuizActivity) ((AdLoadCallback) target).target;
                quizActivity.interstitialAd = null;
                quizActivity.loadInterstitialAd();
                return;

            case 4:
                QuizActivity rewardedQuizActivity = (QuizActivity) ((RewardedInterstitialLoadCallback) target).target;
                rewardedQuizActivity.rewardedInterstitialAd = null;
                rewardedQuizActivity.loadRewardedAd();
                return;

            // Unlike the two callbacks above, only mode 7 reaches the UpdateUser branch here; higher modes
            // fall to default.
            case 7:
                UpdateUser updateUser = (UpdateUser) ((RewardedInterstitialLoadCallback) target).target;
                updateUser.rewardedAd = null;
                updateUser.loadAd();
                return;

            // Modes 0, 5, 6, anything above 7 and any negative mode do nothing when the ad
            // appears.
            default:
                return;
        }
    }
}
