/*
 * start expects OpenVPNService.config to be set beforehand, as ProfileLauncher does. stop casts
 * the application context to App.
 */
package launcher;

import android.content.Context;

import de.blinkt.openvpn.core.OpenVPNService;
import de.telsalia.free.App;

/** Starts the OpenVPN engine with the configuration set in OpenVPNService.config, and stops it. */
public final class TunnelLauncher {
    public static void start(Context context) {
        OpenVPNService.start(context);
    }

    public static void stop(Context context) {
        OpenVPNService.stopVpn((App) context.getApplicationContext());
    }
}
