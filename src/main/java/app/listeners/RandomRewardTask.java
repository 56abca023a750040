/*
 * Runnable whose action is picked by kind: 0 opens the rating prompt through
 * ConnectedVpnActivity's static helper, and any other value loads a reward ad on a RewardActivity
 * with a randomly chosen variant.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import de.telsalia.free.activity.ConnectedVpnActivity;
import de.telsalia.free.activity.RewardActivity;

import java.util.Objects;
import java.util.Random;

public final class RandomRewardTask implements Runnable {
    public final AppCompatActivity target;

    public final int kind;

    public RandomRewardTask(AppCompatActivity instance, int i) {
        kind = i;
        target = instance;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ConnectedVpnActivity.openRatingPrompt((ConnectedVpnActivity) target);
                break;
            }
            default: {
                // This is the same coin toss as RandomRewardDialogClick without its toast: a roll
                // of 1 loads with true and 0 with false. The target must be a RewardActivity here.
                RewardActivity activity = (RewardActivity) target;

                Objects.requireNonNull(activity);
                int roll = (new Random()).nextInt(2);
                int choice = roll + 0;
                String choiceText = String.valueOf(choice);

                boolean useAlternate = false;
                if (choice == 1) {
                    useAlternate = true;
                }

                activity.loadRewardAd(useAlternate);
                break;
            }
        }
    }
}
