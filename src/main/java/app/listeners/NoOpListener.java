/*
 * Shared dialog button handler that does nothing, so the AlertDialog simply closes itself after
 * the press.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpListener implements DialogInterface.OnClickListener {

    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
