package holders;

import app.quiz.AdEventHandler;
import app.quiz.ContestFragment;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward listener of the contest's rank-check ad (kind 3). Once the reward is earned, the ad's
 * full-screen events go to AdEventHandler mode 0, which reads owner back.
 */
public final class BoundaryProviderFactory implements OnUserEarnedRewardListener {
    public final ContestFragment owner;
    public final int kind;

    public BoundaryProviderFactory(ContestFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        owner.rewardedAd.setFullScreenContentCallback(new AdEventHandler(this, 0));
    }
}
