/*
 * Runnable that closes MainActivity's static loading dialog if it is still showing, then
 * disconnects the VPN and, when not connected and auto reload is on, reloads server info.
 */
package app.listeners;

import android.app.Dialog;

import util.Utils;

import de.telsalia.free.activity.MainActivity;

import java.util.Objects;

public final class MainDialogDismissTask implements Runnable {
    public final MainActivity activity;

    public MainDialogDismissTask(MainActivity instance) {
        activity = instance;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;

        Objects.requireNonNull(activity);
        Dialog dialog = MainActivity.loadingDialog;
        if (dialog != null) {
            Dialog shownDialog = MainActivity.loadingDialog;

            // If the dialog exists but is already hidden, nothing happens: there is no disconnect
            // and no reload.
            if (shownDialog.isShowing()) {
                Dialog currentDialog = MainActivity.loadingDialog;
                currentDialog.dismiss();
                activity.disconnectVpn();
                if (!Utils.isConnected() && Utils.isAutoReloadEnabled()) {
                    activity.reloadServerInfo();
                }
            }
        }
    }
}
