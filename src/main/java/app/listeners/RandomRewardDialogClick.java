/*
 * Dialog button handler that starts loading a reward ad on RewardActivity, choosing one of two
 * variants at random, and shows a short Loading toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import de.telsalia.free.activity.RewardActivity;

import java.util.Objects;
import java.util.Random;

public final class RandomRewardDialogClick implements DialogInterface.OnClickListener {
    public final RewardActivity activity;

    public RandomRewardDialogClick(RewardActivity instance) {
        activity = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RewardActivity activity = this.activity;

        Objects.requireNonNull(activity);
        // nextInt(2) returns 0 or 1 with equal odds; a roll of 1 passes true to loadRewardAd, and
        // 0 passes false.
        int roll = (new Random()).nextInt(2);
        int choice = roll + 0;
        String choiceText = String.valueOf(choice);

        boolean useAlternate = false;
        if (choice == 1) {
            useAlternate = true;
        }

        activity.loadRewardAd(useAlternate);
        Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
    }
}
