/*
 * Shared dialog click listener whose handler is empty, so any button it serves runs no code.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpTimerClick implements DialogInterface.OnClickListener {
    public static final NoOpTimerClick instance = new NoOpTimerClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
