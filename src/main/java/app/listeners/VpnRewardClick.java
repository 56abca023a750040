/*
 * Click handler that leaves the connected screen for the reward screen and first clears
 * session_rewards, which RewardEarnedListener sets to true once a reward is earned.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import util.Utils;

import de.telsalia.free.activity.ConnectedVpnActivity;
import de.telsalia.free.activity.RewardActivity;

public final class VpnRewardClick implements View.OnClickListener {
    public final ConnectedVpnActivity activity;

    public VpnRewardClick(ConnectedVpnActivity instance) {
        activity = instance;
    }

    @Override
    public final void onClick(View view) {
        ConnectedVpnActivity activity = this.activity;

        // finish() only schedules the close, so the activity is still a valid context for the
        // Intent and startActivity below.
        activity.finish();
        Utils.db.putBoolean("session_rewards", false);
        Intent intent = new Intent(activity, RewardActivity.class);
        activity.startActivity(intent);
    }
}
