// Stand-in for the OpenVPN engine's service. A device tunnel can't run here: starting runs a
// TunnelRun, which reports the states up to CONNECTED; stopping reports DISCONNECTED. lastState
// holds the last state.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.telsalia.free.App;
import vpnengine.TunnelRun;

public class OpenVPNService {
    /** The configuration the next start runs. */
    public static String config = "";
    /** The last state reported. */
    public static String lastState = "";
    /** The action of the intent that asks the engine to disconnect. */
    public static String disconnectAction = "de.blinkt.openvpn.DISCONNECT";
    private static TunnelRun run;

    /** Starts a connection with the configuration in config; an empty one reports DISCONNECTED. */
    public static void start(Context context) {
        if (run != null) {
            run.stop();
        }
        run = new TunnelRun(context, state -> lastState = state);
        if (config.isEmpty()) {
            run.report("DISCONNECTED");
        } else {
            run.start();
        }
    }

    /** Whether a connection process runs. */
    public static boolean isRunning() {
        return run != null && run.isActive();
    }

    /** Stops the connection process. */
    public static void stopVpn(App app) {
        if (run != null) {
            run.stop();
            run = null;
        }
    }
}
