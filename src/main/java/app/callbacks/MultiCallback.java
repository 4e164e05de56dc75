package app.callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward listener of an ad shown only as a pause. Kind 8 (UpdateUser's ad between refer code
 * checks) grants nothing: the check goes on whether or not the ad is watched.
 */
public final class MultiCallback implements OnUserEarnedRewardListener {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
    }
}
