/*
 * Wraps MainActivity.connectVpn in a Runnable so the connect step can be posted or delayed. The
 * activity reference is held from construction until run() executes.
 */
package actions;

import de.telsalia.free.activity.MainActivity;

/** Connects to the newly chosen server. */
public final class ConnectServerAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ConnectServerAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.connectVpn();
    }
}
