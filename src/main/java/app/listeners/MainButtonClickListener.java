/*
 * Stops the VPN from the main screen. It stops the OpenVPN service if both status checks say it is
 * up, then disconnects through the activity, cancels any pending auto-switch, and may reload
 * server info.
 */
package app.listeners;

import android.view.View;

import util.Utils;
import de.blinkt.openvpn.core.OpenVPNService;
import de.telsalia.free.App;
import de.telsalia.free.activity.MainActivity;

import status.VpnState;

public final class MainButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final MainActivity activity = this.activity;
        if (MainActivity.isVpnActive() && VpnState.isRunning()) OpenVPNService.stopVpn(App.instance);
        activity.disconnectVpn();
        // isSwitching is cleared only when there was a timer to cancel.
        if (activity.autoSwitchTimer != null) {
            activity.autoSwitchTimer.cancel();
            activity.isSwitching = false;
        }
        if (!Utils.isConnected() && Utils.isAutoReloadEnabled()) activity.reloadServerInfo();
    }
}
