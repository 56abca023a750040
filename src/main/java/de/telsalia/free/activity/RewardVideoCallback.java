/*
 * Counterpart for the video: dismissing the rewarded video goes through owner.outer to
 * updateRewardUi, so both ad kinds refresh the reward screen the same way.
 */
package de.telsalia.free.activity;

import adcore.ContentCallback;

/** When the rewarded video is dismissed, the reward screen shows how it ended. */
public final class RewardVideoCallback extends ContentCallback {
    public final RewardActivity.RewardLoadCallback owner;

    public RewardVideoCallback(RewardActivity.RewardLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        owner.outer.updateRewardUi();
    }
}
