// Stand-in for the OpenVPN engine's service. A device tunnel can't run here: starting runs a
// TunnelRun, which reports the states up to CONNECTED; stopping reports DISCONNECTED. W holds the
// last state.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.telsalia.free.App;
import vpnengine.TunnelRun;

public class OpenVPNService {
    /** The application the engine runs in. */
    public static App T;
    /** The configuration the next start runs. */
    public static String V = "";
    /** The last state reported. */
    public static String W = "";
    /** The action of the intent that asks the engine to disconnect. */
    public static String X = "de.blinkt.openvpn.DISCONNECT";
    private static TunnelRun run;

    /** Starts a connection with the configuration in V; an empty one reports DISCONNECTED. */
    public static void start(Context context) {
        T = (App) context.getApplicationContext();
        if (run != null) {
            run.stop();
        }
        run = new TunnelRun(context, state -> W = state);
        if (V.isEmpty()) {
            run.report("DISCONNECTED");
        } else {
            run.start();
        }
    }

    /** Whether a connection process runs. */
    public static boolean I1() {
        return run != null && run.isActive();
    }

    /** Stops the connection process. */
    public static void f2(App app) {
        if (run != null) {
            run.stop();
            run = null;
        }
    }
}
