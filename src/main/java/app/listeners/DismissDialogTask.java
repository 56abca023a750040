/*
 * Shared stateless task that dismisses MainActivity's static server loading dialog, and does
 * nothing while that field is still null.
 */
package app.listeners;

import android.app.Dialog;

import de.telsalia.free.activity.MainActivity;

public final class DismissDialogTask implements Runnable {
    public static final DismissDialogTask instance = new DismissDialogTask();

    @Override
    public final void run() {
        Dialog dialog = MainActivity.serverLoadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
