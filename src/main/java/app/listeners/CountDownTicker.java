/*
 * Counts down from a given duration in one-second ticks. It keeps the shared timerRunning flag
 * true while running, and at the end it finishes the connected screen unless its popup is showing.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import de.telsalia.free.activity.ConnectedVpnActivitySec;

public final class CountDownTicker extends CountDownTimer {

    public final ConnectedVpnActivitySec activity;

    public CountDownTicker(ConnectedVpnActivitySec activity, final long millis) {
        // Uses a 1000 ms interval, so a 5000 ms timer ticks about once a second and then calls
        // onFinish.
        super(millis, 1000);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onTick(final long millisUntilFinished) {
        final long seconds = millisUntilFinished / 1000;
        ConnectedVpnActivitySec.timerRunning = true;
    }

    @Override
    public final void onFinish() {
        ConnectedVpnActivitySec.timerRunning = false;
        // Leave the screen open while the popup is still showing.
        if (ConnectedVpnActivitySec.popupDialog == null || !ConnectedVpnActivitySec.popupDialog.isShowing())
            activity.finish();
    }
}
