/*
 * Credentials are appended as an inline auth-user-pass block, with username and password on
 * separate lines.
 */
package profile;

import android.content.Context;

import de.blinkt.openvpn.core.OpenVPNService;
import launcher.TunnelLauncher;

/** Starts an OpenVPN profile: its configuration, with the credentials inline when there are any. */
public final class ProfileLauncher {
    public static void start(Context context, String config, String type, String username, String password) {
        // With an empty username the config is used unchanged and the password is not added.
        OpenVPNService.config = username.isEmpty() ? config
                : config + "\n<auth-user-pass>\n" + username + "\n" + password + "\n</auth-user-pass>";
        TunnelLauncher.start(context);
    }
}
