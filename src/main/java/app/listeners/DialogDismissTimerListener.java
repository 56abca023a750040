package app.listeners;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import de.telsalia.free.activity.ConnectedVpnActivitySec;

/**
 * Shared instance. On dismiss it only reads the timer reference, so the countdown is left running.
 */
public final class DialogDismissTimerListener implements DialogInterface.OnDismissListener {

    public static final DialogDismissTimerListener INSTANCE = new DialogDismissTimerListener();

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        final CountDownTimer countDownTimer = ConnectedVpnActivitySec.countDownTimer;
    }
}
