/*
 * Shared click listener with an empty handler, for dialog buttons that need no action of their
 * own.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpDialogClick implements DialogInterface.OnClickListener {
    public static final NoOpDialogClick instance = new NoOpDialogClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
