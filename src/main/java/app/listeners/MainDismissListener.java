/*
 * Shared dismiss listener with an empty handler, so a dialog dismissed through it triggers no
 * action.
 */
package app.listeners;

import android.content.DialogInterface;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public static final MainDismissListener instance = new MainDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
