package app.quiz;

import com.dallezo.hindigkquestions.QuizActivity;

/**
 * Stores or clears a loaded rewarded ad on its owner.
 */
public final class RewardAdLoadCallback extends R2.d_2 {
    /**
     * Mode 0 means target is a ContestFragment; any other value means a QuizActivity.
     */
    public final int mode;
    public final Object target;

    public RewardAdLoadCallback(Object obj, int i) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onAdFailedToLoad(w2.m_2 adError) {
        switch (mode) {
            case 0:
                ((ContestFragment) target).rewardedAd = null;
                return;

            default:
                ((QuizActivity) target).rewardedAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (mode) {
            case 0:
                ((ContestFragment) target).rewardedAd = (R2.c_2) obj;
                return;

            default:
                ((QuizActivity) target).rewardedAd = (R2.c_2) obj;
                return;
        }
    }
}
