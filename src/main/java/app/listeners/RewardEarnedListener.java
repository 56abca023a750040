/*
 * Reward callback for RewardActivity's reward ad: it logs the event, reads the reward's amount and
 * type through the g60 item, marks the session as rewarded in Utils.db and refreshes the reward
 * UI. VpnRewardClick clears the same flag before it opens the reward screen.
 */
package app.listeners;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.Utils;

import de.telsalia.free.activity.RewardActivity;

import java.util.Objects;

import l6.g60;
import l6.n90;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardActivity.RewardLoadCallback owner;

    public RewardEarnedListener(RewardActivity.RewardLoadCallback inst) {
        owner = inst;
    }

    @Override
    public final void onUserEarnedReward(g9.c_2 reward) {
        RewardActivity.RewardLoadCallback owner = this.owner;

        Objects.requireNonNull(owner);
        String tag = "RewardVideo";
        String message = "The user earned the reward.";
        Log.d(tag, message);
        g60 amountItem = (g60) reward.a;
        // A null item skips both reads, and a RemoteException from either read is passed to n90.h
        // while the handler carries on.
        if (amountItem != null) {
            try {
                int amount = amountItem.a();
            } catch (RemoteException e) {
                n90.h("Could not forward getAmount to RewardItem", e);
            }
        }

        g60 typeItem = (g60) reward.a;
        if (typeItem != null) {
            try {
                String type = typeItem.d();
            } catch (RemoteException e) {
                n90.h("Could not forward getType to RewardItem", e);
            }
        }

        // The flag is written before updateRewardUi runs.
        Utils.db.putBoolean("session_rewards", true);
        RewardActivity activity = owner.outer;

        activity.updateRewardUi();
    }
}
