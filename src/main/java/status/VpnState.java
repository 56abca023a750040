/*
 * Static pass-through to OpenVPNService.isRunning, so callers have one place to ask.
 */
package status;

import de.blinkt.openvpn.core.OpenVPNService;

/** Whether the OpenVPN engine runs a connection process. */
public final class VpnState {
    public static boolean isRunning() {
        return OpenVPNService.isRunning();
    }
}
