package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.telsalia.free.activity.MainActivity;

/**
 * Wired to the disconnect dialog's cancel button. It closes the dialog and leaves the connection
 * as it is.
 */
public final class DialogCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final AlertDialog dialog = this.dialog;
        final MainActivity mainActivity = MainActivity.instance;
        dialog.dismiss();
    }
}
