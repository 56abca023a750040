/*
 * Handles the copy button on the connected screen. It records that the user acted, closes the
 * shared popup, finishes the screen if the countdown is over, then copies a fixed store link and
 * shows a toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import de.fasthellvpn.free.R;
import de.telsalia.free.activity.ConnectedVpnActivitySec;

public final class ClipboardCopyListener implements View.OnClickListener {

    public final ConnectedVpnActivitySec activity;

    public ClipboardCopyListener(ConnectedVpnActivitySec activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final ConnectedVpnActivitySec activity = this.activity;
        activity.actionTaken = true;
        if (ConnectedVpnActivitySec.popupDialog != null) {
            ConnectedVpnActivitySec.popupDialog.dismiss();
            // Nulling the static field lets CountDownTicker's finish check treat the popup as
            // gone.
            ConnectedVpnActivitySec.popupDialog = null;
        }
        if (!ConnectedVpnActivitySec.timerRunning) activity.finish();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Example App", "https://play.google.com/store/apps/details?id=com.example.app"));
        Toast.makeText(activity, activity.getString(R.string.copy_clipboard), Toast.LENGTH_SHORT).show();
    }
}
