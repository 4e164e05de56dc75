package app.quiz;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.dallezo.hindigkquestions.OneLinerActivity;
import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.UpdateUser;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ad callback shared by several screens. Mode sets how target is cast. 0: BoundaryProviderFactory,
 * whose owner is a ContestFragment. 1: ActivityAdHolder of a OneLinerActivity. 2: AdTargetHolder
 * of a OneLinerActivity. 3: AdLoadCallback of a QuizActivity. 4: InterstitialLoadCallback of a
 * QuizActivity. 5: AnswerRevealAction. 6: AdContextHolder. 7 and above: InterstitialLoadCallback of an
 * UpdateUser. A mismatched target type fails the cast.
 */
public final class AdEventHandler extends FullScreenContentCallback {
    public final int mode;
    public final Object target;

    public AdEventHandler(Object obj, int i) {
        super();
        this.mode = i;
        this.target = obj;
    }

    private final void skipImpression() {}

    private final void skipShown() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Modes 1 to 4 and 7 null the used ad slot and load a replacement. Mode 5 reveals the
        // answer. Modes 0 and 6 do nothing.
        switch (mode) {
            case 1:
                OneLinerActivity oneLinerActivity = (OneLinerActivity) ((AdLoadCallback) target).target;
                // The slot is cleared before the reload, so the old ad object is never reused.
                oneLinerActivity.interstitialAd = null;
                oneLinerActivity.loadInterstitialAd();
                return;

            case 2:
                OneLinerActivity oneLinerActivity2 = (OneLinerActivity) ((InterstitialLoadCallback) target).target;
                oneLinerActivity2.rewardedAd = null;
                oneLinerActivity2.loadRewardedAd();
                return;

            case 3:
                QuizActivity quizActivity = (QuizActivity) ((AdLoadCallback) target).target;
                quizActivity.interstitialAd = null;
                quizActivity.loadInterstitialAd();
                return;

            case 4:
                QuizActivity quizActivity2 = (QuizActivity) ((InterstitialLoadCallback) target).target;
                // For QuizActivity the rewarded slot cleared here is rewardedInterstitialAd, not
                // rewardedAd.
                quizActivity2.rewardedInterstitialAd = null;
                quizActivity2.loadRewardedAd();
                return;

            case 5:
                QuizActivity quizActivity3 = (QuizActivity) ((callbacks.AnswerRevealAction) target).activity;
                String str = quizActivity3.currentQuestion.answer;
                // All four options are locked before the correct one is marked, so no answer can
                // be picked afterwards.
                quizActivity3.binding.optionA.setEnabled(false);
                quizActivity3.binding.optionB.setEnabled(false);
                quizActivity3.binding.optionC.setEnabled(false);
                quizActivity3.binding.optionD.setEnabled(false);
                if (str.equals("a")) {
                    // showAnswer gets the option view and its view id as a string.
                    quizActivity3.showAnswer(quizActivity3.binding.optionA, String.valueOf(R.id.option_a));
                } else if (str.equals("b")) {
                    quizActivity3.showAnswer(quizActivity3.binding.optionB, String.valueOf(R.id.option_b));
                } else if (str.equals("c")) {
                    quizActivity3.showAnswer(quizActivity3.binding.optionC, String.valueOf(R.id.option_c));
                } else if (str.equals("d")) {
                    quizActivity3.showAnswer(quizActivity3.binding.optionD, String.valueOf(R.id.option_d));
                }
                // Answer reveal can be used once per question; the button stays greyed out.
                quizActivity3.binding.revealAnswerButton.setEnabled(false);
                quizActivity3.binding.revealAnswerButton.setAlpha(0.5f);
                // Clears answerLocked once the answer is shown.
                quizActivity3.answerLocked = false;
                ((QuizActivity) ((callbacks.AnswerRevealAction) target).activity).exitDialog.dismiss();
                return;

            case 0:
            case 6:
                return;

            // Reached only for mode 7 or above, because 0 and 6 are handled above.
            default:
                UpdateUser updateUser = (UpdateUser) ((InterstitialLoadCallback) target).target;
                updateUser.rewardedAd = null;
                updateUser.loadAd();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Every mode shows a toast. Modes 1 to 4 and 7 also clear and reload the slot. Modes 0, 5
        // and 6 only report.
        switch (mode) {
            case 0:
                Toast.makeText(((ContestFragment) ((holders.BoundaryProviderFactory) target).owner).getContext(), "Ad Failed to show", Toast.LENGTH_SHORT).show();
                return;

            case 1:
                AdLoadCallback activityAdHolder = (AdLoadCallback) target;
                Toast.makeText((OneLinerActivity) activityAdHolder.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                OneLinerActivity oneLinerActivity = (OneLinerActivity) activityAdHolder.target;
                oneLinerActivity.interstitialAd = null;
                oneLinerActivity.loadInterstitialAd();
                return;

            case 2:
                InterstitialLoadCallback adTargetHolder = (InterstitialLoadCallback) target;
                Toast.makeText((OneLinerActivity) adTargetHolder.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                OneLinerActivity oneLinerActivity2 = (OneLinerActivity) adTargetHolder.target;
                oneLinerActivity2.rewardedAd = null;
                oneLinerActivity2.loadRewardedAd();
                return;

            case 3:
                AdLoadCallback activityAdHolder2 = (AdLoadCallback) target;
                Toast.makeText((QuizActivity) activityAdHolder2.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                QuizActivity quizActivity = (QuizActivity) activityAdHolder2.target;
                quizActivity.interstitialAd = null;
                quizActivity.loadInterstitialAd();
                return;

            case 4:
                InterstitialLoadCallback adTargetHolder2 = (InterstitialLoadCallback) target;
                Toast.makeText((QuizActivity) adTargetHolder2.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                QuizActivity quizActivity2 = (QuizActivity) adTargetHolder2.target;
                quizActivity2.rewardedInterstitialAd = null;
                quizActivity2.loadRewardedAd();
                return;

            case 5:
                ((TextView) ((callbacks.AnswerRevealAction) target).view).setText("TRY AGAIN");
                Toast.makeText((QuizActivity) ((callbacks.AnswerRevealAction) target).activity, "Ad Failed to load", Toast.LENGTH_SHORT).show();
                return;

            case 6:
                Toast.makeText((Context) ((RewardCallback) target).context, "Failed to show Ad", Toast.LENGTH_SHORT).show();
                return;

            default:
                InterstitialLoadCallback adTargetHolder3 = (InterstitialLoadCallback) target;
                Toast.makeText((UpdateUser) adTargetHolder3.target, "Loading Advertisement Failed", Toast.LENGTH_LONG).show();
                UpdateUser updateUser = (UpdateUser) adTargetHolder3.target;
                updateUser.rewardedAd = null;
                updateUser.loadAd();
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Same slot reset and reload as a(), for modes 1 to 4 and 7. Every other mode, including
        // 5, does nothing.
        switch (mode) {
            case 1:
                OneLinerActivity oneLinerActivity = (OneLinerActivity) ((AdLoadCallback) target).target;
                oneLinerActivity.interstitialAd = null;
                oneLinerActivity.loadInterstitialAd();
                return;

            case 2:
                OneLinerActivity oneLinerActivity2 = (OneLinerActivity) ((InterstitialLoadCallback) target).target;
                oneLinerActivity2.rewardedAd = null;
                oneLinerActivity2.loadRewardedAd();
                return;

            case 3:
                QuizActivity quizActivity = (QuizActivity) ((AdLoadCallback) target).target;
                quizActivity.interstitialAd = null;
                quizActivity.loadInterstitialAd();
                return;

            case 4:
                QuizActivity quizActivity2 = (QuizActivity) ((InterstitialLoadCallback) target).target;
                quizActivity2.rewardedInterstitialAd = null;
                quizActivity2.loadRewardedAd();
                return;

            // Unlike a() and b(), only mode 7 reaches the UpdateUser branch here; higher modes
            // fall to default.
            case 7:
                UpdateUser updateUser = (UpdateUser) ((InterstitialLoadCallback) target).target;
                updateUser.rewardedAd = null;
                updateUser.loadAd();
                return;

            default:
                return;
        }
    }
}
