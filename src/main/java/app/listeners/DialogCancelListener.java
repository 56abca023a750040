/*
 * Click listener that dismisses the AlertDialog it was built with. The disconnect dialog's cancel
 * button uses it, leaving the connection as it is.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final AlertDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
