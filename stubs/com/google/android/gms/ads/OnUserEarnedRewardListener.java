// Stand-in for the mobile ads SDK's user-earned-reward listener (no ad network here).
package com.google.android.gms.ads;

/** Told when the user earns a reward. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(g9.c_2 reward);
}
