package app.listeners;

import android.content.DialogInterface;

import de.telsalia.free.activity.MainActivity;

/**
 * Dismiss listener that takes no action; a single shared instance is used.
 */
public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public static final MainDismissListener instance = new MainDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainActivity instance = MainActivity.instance;
    }
}
