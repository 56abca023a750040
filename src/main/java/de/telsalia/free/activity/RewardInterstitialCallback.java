/*
 * On dismissal it reaches the reward screen through the owning RewardLoadCallback's outer
 * reference and calls updateRewardUi, the same step that RewardVideoCallback performs.
 */
package de.telsalia.free.activity;

import adcore.ContentCallback;

/** When the rewarded interstitial is dismissed, the reward screen shows how it ended. */
public final class RewardInterstitialCallback extends ContentCallback {
    public final RewardActivity.RewardLoadCallback owner;

    public RewardInterstitialCallback(RewardActivity.RewardLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        owner.outer.updateRewardUi();
    }
}
