/*
 * Dialog button handler that closes the reward screen: any button, whatever its which value,
 * finishes the RewardActivity given at construction.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import de.telsalia.free.activity.RewardActivity;

public final class FinishRewardDialogClick implements DialogInterface.OnClickListener {
    public final RewardActivity activity;

    public FinishRewardDialogClick(RewardActivity instance) {
        activity = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;

        activity.finish();
    }
}
