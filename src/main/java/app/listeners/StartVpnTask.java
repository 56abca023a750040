/*
 * Shared task that starts V2Ray on the application instance with both flags false, then marks
 * Utils.vpnStarted as true.
 */
package app.listeners;

import util.Utils;

import de.telsalia.free.App;
import de.telsalia.free.activity.MainActivity;

public final class StartVpnTask implements Runnable {
    public static final StartVpnTask instance = new StartVpnTask();

    @Override
    public final void run() {
        MainActivity instance = MainActivity.instance;

        Utils.v2rayManager.startV2Ray(App.instance, false, false);
        Utils.vpnStarted = true;
    }
}
