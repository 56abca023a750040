package app.listeners;

import android.content.DialogInterface;

/**
 * Shared instance. On dismiss it does nothing, so the countdown is left running.
 */
public final class DialogDismissTimerListener implements DialogInterface.OnDismissListener {

    public static final DialogDismissTimerListener INSTANCE = new DialogDismissTimerListener();

    @Override
    public final void onDismiss(final DialogInterface dialog) {
    }
}
