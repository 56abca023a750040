/*
 * Shared dismiss listener with an empty body, for dialogs whose dismissal needs no follow-up.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener instance = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
