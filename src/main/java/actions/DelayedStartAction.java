/*
 * Runnable with two branches chosen by kind, so one class can be posted for either delayed step:
 * revealing the main screen after the splash, or announcing a connection that V2Ray reported.
 * target's runtime type must match the branch, or the cast throws ClassCastException.
 */
package actions;

import android.view.View;

import de.telsalia.free.activity.MainActivity;
import util.Utils;

/**
 * kind 1 shows the main layout in place of the splash on a MainActivity; any other value needs a
 * MainActivity.VpnStateCallback and shows the new connection that the V2Ray service reported.
 */
public final class DelayedStartAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedStartAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only 1 is special; 0 and every other value fall to the default branch.
        switch (kind) {
            case 1: {
                MainActivity activity = (MainActivity) target;
                activity.splashLayout.setVisibility(View.GONE);
                activity.mainLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                // The flag is set before showConnectedState runs, so anything that reads
                // Utils.isNewConnection during or after that call already sees true.
                Utils.isNewConnection = true;
                ((MainActivity.VpnStateCallback) target).outer.showConnectedState();
                break;
            }
        }
    }
}
