/*
 * Stops OpenVPN through TunnelLauncher, passing the application instance as the context, so no
 * activity is needed.
 */
package core;

import de.telsalia.free.App;
import launcher.TunnelLauncher;

/** Stops the running OpenVPN connection. */
public final class VpnControl {
    public static void stop() {
        TunnelLauncher.stop(App.instance);
    }
}
