/*
 * An empty lastState or DISCONNECTED counts as inactive; every other state text counts as active.
 */
package status;

import de.blinkt.openvpn.core.OpenVPNService;

/** Whether the OpenVPN engine's last state shows a tunnel being made or up. */
public final class TunnelState {
    public static boolean isActive() {
        return !OpenVPNService.lastState.isEmpty() && !OpenVPNService.lastState.equals("DISCONNECTED");
    }
}
