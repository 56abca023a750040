/*
 * kind 1 casts target to MainActivity, runs OpenConnectedVpnTask synchronously on that activity,
 * and then starts ConnectedVpnActivitySec. The second screen is therefore launched after the first
 * and opens above it. A wrong target type throws ClassCastException.
 */
package tasks;

import android.content.Intent;

import actions.RetryConnectAction;
import app.listeners.OpenConnectedVpnTask;
import de.telsalia.free.activity.ConnectedVpnActivitySec;
import de.telsalia.free.activity.MainActivity;

/**
 * kind 1 opens the connected screen from the MainActivity target after a new connection, and over
 * it ConnectedVpnActivitySec; any other value reconnects with the next server through
 * MainActivity.instance.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                MainActivity activity = (MainActivity) target;
                new OpenConnectedVpnTask(activity).run();
                activity.startActivity(new Intent(activity, ConnectedVpnActivitySec.class));
                break;
            }
            default: {
                // This branch uses the static instance rather than target, so it needs
                // MainActivity.instance to be set when it runs.
                new RetryConnectAction(MainActivity.instance, 1).run();
                break;
            }
        }
    }
}
