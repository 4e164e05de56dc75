package app.quiz;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.dallezo.hindigkquestions.OneLinerActivity;
import com.dallezo.hindigkquestions.QuizActivity;
import com.dallezo.hindigkquestions.R;
import com.dallezo.hindigkquestions.UpdateUser;

/**
 * Ad callback shared by several screens. Mode sets how target is cast. 0: BoundaryProviderFactory,
 * whose owner is a ContestFragment. 1: ActivityAdHolder of a OneLinerActivity. 2: AdTargetHolder
 * of a OneLinerActivity. 3: ActivityAdHolder of a QuizActivity. 4: AdTargetHolder of a
 * QuizActivity. 5: AnswerRevealAction. 6: AdContextHolder. 7 and above: AdTargetHolder of an
 * UpdateUser. A mismatched target type fails the cast.
 */
public final class AdEventHandler extends w2.l_2 {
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
    public final void a() {
        // Modes 1 to 4 and 7 null the used ad slot and load a replacement. Mode 5 reveals the
        // answer. Modes 0 and 6 do nothing.
        switch (mode) {
            case 1:
                OneLinerActivity oneLinerActivity = (OneLinerActivity) ((ActivityAdHolder) target).activity;
                // The slot is cleared before the reload, so the old ad object is never reused.
                oneLinerActivity.interstitialAd = null;
                oneLinerActivity.loadInterstitialAd();
                return;

            case 2:
                OneLinerActivity oneLinerActivity2 = (OneLinerActivity) ((AdTargetHolder) target).target;
                oneLinerActivity2.rewardedAd = null;
                oneLinerActivity2.loadRewardedAd();
                return;

            case 3:
                QuizActivity quizActivity = (QuizActivity) ((ActivityAdHolder) target).activity;
                quizActivity.interstitialAd = null;
                quizActivity.loadInterstitialAd();
                return;

            case 4:
                QuizActivity quizActivity2 = (QuizActivity) ((AdTargetHolder) target).target;
                // For QuizActivity the rewarded slot cleared here is rewardedAdSlot, not
                // rewardedAd.
                quizActivity2.rewardedAdSlot = null;
                quizActivity2.loadRewardedAd();
                return;

            case 5:
                QuizActivity quizActivity3 = (QuizActivity) ((callbacks.AnswerRevealAction) target).activity;
                String str = quizActivity3.question.correctAnswer;
                // All four options are locked before the correct one is marked, so no answer can
                // be picked afterwards.
                quizActivity3.binding.optionA.setEnabled(false);
                quizActivity3.binding.optionB.setEnabled(false);
                quizActivity3.binding.optionC.setEnabled(false);
                quizActivity3.binding.optionD.setEnabled(false);
                if (str.equals("a")) {
                    // markOption gets the option view and its layout id as a string.
                    quizActivity3.markOption(quizActivity3.binding.optionA, String.valueOf(R.id.optionA_layout));
                } else if (str.equals("b")) {
                    quizActivity3.markOption(quizActivity3.binding.optionB, String.valueOf(R.id.optionB_layout));
                } else if (str.equals("c")) {
                    quizActivity3.markOption(quizActivity3.binding.optionC, String.valueOf(R.id.optionC_layout));
                } else if (str.equals("d")) {
                    quizActivity3.markOption(quizActivity3.binding.optionD, String.valueOf(R.id.optionD_layout));
                }
                // Answer reveal can be used once per question; the button stays greyed out.
                quizActivity3.binding.revealAnswerButton.setEnabled(false);
                quizActivity3.binding.revealAnswerButton.setAlpha(0.5f);
                // Clears answerLocked once the answer is shown.
                quizActivity3.answerLocked = false;
                ((QuizActivity) ((callbacks.AnswerRevealAction) target).activity).rewardDialog.dismiss();
                return;

            case 0:
            case 6:
                return;

            // Reached only for mode 7 or above, because 0 and 6 are handled above.
            default:
                UpdateUser updateUser = (UpdateUser) ((AdTargetHolder) target).target;
                updateUser.rewardedAd = null;
                updateUser.loadAd();
                return;
        }
    }

    @Override
    public final void b() {
        // Every mode shows a toast. Modes 1 to 4 and 7 also clear and reload the slot. Modes 0, 5
        // and 6 only report.
        switch (mode) {
            case 0:
                // A duration of 0 is Toast.LENGTH_SHORT; 1 below is Toast.LENGTH_LONG.
                Toast.makeText(((ContestFragment) ((holders.BoundaryProviderFactory) target).owner).getContext(), "Ad Failed to show", 0).show();
                return;

            case 1:
                ActivityAdHolder activityAdHolder = (ActivityAdHolder) target;
                Toast.makeText((OneLinerActivity) activityAdHolder.activity, "Loading Advertisement Failed", 1).show();
                OneLinerActivity oneLinerActivity = (OneLinerActivity) activityAdHolder.activity;
                oneLinerActivity.interstitialAd = null;
                oneLinerActivity.loadInterstitialAd();
                return;

            case 2:
                AdTargetHolder adTargetHolder = (AdTargetHolder) target;
                Toast.makeText((OneLinerActivity) adTargetHolder.target, "Loading Advertisement Failed", 1).show();
                OneLinerActivity oneLinerActivity2 = (OneLinerActivity) adTargetHolder.target;
                oneLinerActivity2.rewardedAd = null;
                oneLinerActivity2.loadRewardedAd();
                return;

            case 3:
                ActivityAdHolder activityAdHolder2 = (ActivityAdHolder) target;
                Toast.makeText((QuizActivity) activityAdHolder2.activity, "Loading Advertisement Failed", 1).show();
                QuizActivity quizActivity = (QuizActivity) activityAdHolder2.activity;
                quizActivity.interstitialAd = null;
                quizActivity.loadInterstitialAd();
                return;

            case 4:
                AdTargetHolder adTargetHolder2 = (AdTargetHolder) target;
                Toast.makeText((QuizActivity) adTargetHolder2.target, "Loading Advertisement Failed", 1).show();
                QuizActivity quizActivity2 = (QuizActivity) adTargetHolder2.target;
                quizActivity2.rewardedAdSlot = null;
                quizActivity2.loadRewardedAd();
                return;

            case 5:
                ((TextView) ((callbacks.AnswerRevealAction) target).view).setText("TRY AGAIN");
                Toast.makeText((QuizActivity) ((callbacks.AnswerRevealAction) target).activity, "Ad Failed to load", 0).show();
                return;

            case 6:
                Toast.makeText((Context) ((AdContextHolder) target).context, "Failed to show Ad", 0).show();
                return;

            default:
                AdTargetHolder adTargetHolder3 = (AdTargetHolder) target;
                Toast.makeText((UpdateUser) adTargetHolder3.target, "Loading Advertisement Failed", 1).show();
                UpdateUser updateUser = (UpdateUser) adTargetHolder3.target;
                updateUser.rewardedAd = null;
                updateUser.loadAd();
                return;
        }
    }

    @Override
    public void c() {
        // Same slot reset and reload as a(), for modes 1 to 4 and 7. Every other mode, including
        // 5, does nothing.
        switch (mode) {
            case 1:
                OneLinerActivity oneLinerActivity = (OneLinerActivity) ((ActivityAdHolder) target).activity;
                oneLinerActivity.interstitialAd = null;
                oneLinerActivity.loadInterstitialAd();
                return;

            case 2:
                OneLinerActivity oneLinerActivity2 = (OneLinerActivity) ((AdTargetHolder) target).target;
                oneLinerActivity2.rewardedAd = null;
                oneLinerActivity2.loadRewardedAd();
                return;

            case 3:
                QuizActivity quizActivity = (QuizActivity) ((ActivityAdHolder) target).activity;
                quizActivity.interstitialAd = null;
                quizActivity.loadInterstitialAd();
                return;

            case 4:
                QuizActivity quizActivity2 = (QuizActivity) ((AdTargetHolder) target).target;
                quizActivity2.rewardedAdSlot = null;
                quizActivity2.loadRewardedAd();
                return;

            // Unlike a() and b(), only mode 7 reaches the UpdateUser branch here; higher modes
            // fall to default.
            case 7:
                UpdateUser updateUser = (UpdateUser) ((AdTargetHolder) target).target;
                updateUser.rewardedAd = null;
                updateUser.loadAd();
                return;

            default:
                return;
        }
    }
}
