package callbacks;

import android.widget.TextView;

import app.quiz.AdEventHandler;

import com.dallezo.hindigkquestions.QuizActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward listener of the answer-reveal ad. Its AdEventHandler (of the given mode) reveals the answer
 * once the ad is closed, or puts "TRY AGAIN" on view when the ad cannot be shown.
 */
public final class AnswerRevealAction implements OnUserEarnedRewardListener {
    public final QuizActivity activity;
    public final TextView view;
    public boolean rewarded;

    public AnswerRevealAction(int mode, QuizActivity activity, TextView view, boolean rewarded) {
        this.activity = activity;
        this.view = view;
        this.rewarded = rewarded;
        activity.rewardedAd.setFullScreenContentCallback(new AdEventHandler(this, mode));
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        rewarded = true;
    }
}
