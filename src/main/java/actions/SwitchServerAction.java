/*
 * Runs MainActivity.connectVpn, just as ConnectServerAction does; the two differ only in the
 * situation the class comment names. The activity reference stays alive until run() executes.
 */
package actions;

import de.telsalia.free.activity.MainActivity;

/** Moves a running connection to the newly chosen server; connectVpn drops the old one first. */
public final class SwitchServerAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public SwitchServerAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.connectVpn();
    }
}
