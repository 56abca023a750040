/*
 * Closes the connected screen's shared popup and, if the countdown has stopped, the screen too.
 * While the timer runs the activity stays open for CountDownTicker to finish.
 */
package app.listeners;

import android.view.View;

import de.telsalia.free.activity.ConnectedVpnActivitySec;

public final class DismissAndFinishListener implements View.OnClickListener {

    public final ConnectedVpnActivitySec activity;

    public DismissAndFinishListener(ConnectedVpnActivitySec activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final ConnectedVpnActivitySec activity = this.activity;
        ConnectedVpnActivitySec.popupDialog.dismiss();
        if (!ConnectedVpnActivitySec.timerRunning) activity.finish();
    }
}
