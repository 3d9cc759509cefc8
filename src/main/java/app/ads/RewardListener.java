/*
 * Records, in the manager's shownIds collection, each unit whose rewarded ad granted a reward.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements OnUserEarnedRewardListener {
    public final String adUnitId;
    public final AdManager2 adManager;

    public RewardListener(AdManager2 manager, String id) {
        adManager = manager;
        adUnitId = id;
    }

    @Override
    // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem ri) {
        // Only the unit id is kept; the reward's type and amount are ignored.
        adManager.shownIds.add(adUnitId);
    }
}
