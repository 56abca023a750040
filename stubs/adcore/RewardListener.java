// Stand-in for the reward ad SDK's reward listener (no ad network here).
package adcore;

import reward.EarnedReward;

/** Told when the user earns a reward. */
public interface RewardListener {

    void onRewardEarned(EarnedReward reward);
}
