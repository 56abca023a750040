/*
 * The stored position is moved before connectVpn runs, so the new attempt is made against the next
 * server. After the last server the position wraps to the first.
 */
package actions;

import de.telsalia.free.activity.MainActivity;
import util.Utils;

/** Retries the connection with the next server of the list. */
public final class RetryConnectAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public RetryConnectAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Utils.nextServer();
        activity.connectVpn();
    }
}
