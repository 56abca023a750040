/*
 * Dialog button handler with two shared instances told apart by kind: 0 for TIMER_ACTION and 1 for
 * NOOP_ACTION. ReviewRequestListener uses NOOP_ACTION for its positive and negative buttons.
 */
package app.listeners;

import android.content.DialogInterface;

public final class TimerDialogClickListener implements DialogInterface.OnClickListener {

    public static final TimerDialogClickListener TIMER_ACTION = new TimerDialogClickListener(0);
    public static final TimerDialogClickListener NOOP_ACTION = new TimerDialogClickListener(1);

    /**
     * Any kind other than 0 takes the default branch.
     */
    public final int kind;

    public TimerDialogClickListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither action does anything.
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
