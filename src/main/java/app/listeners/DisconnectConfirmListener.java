/*
 * The handler dismisses the dialog before calling disconnectVpn, so the dialog is already gone
 * whatever disconnecting then does to the screen or however long it takes.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.telsalia.free.activity.MainActivity;

/**
 * Wired to the disconnect dialog's disconnect button. It closes the dialog and disconnects.
 */
public final class DisconnectConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DisconnectConfirmListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        activity.disconnectVpn();
    }
}
