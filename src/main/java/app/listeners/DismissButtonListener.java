/*
 * View click listener that only closes the AlertDialog it holds. Any follow-up work must come from
 * the dialog's own listeners.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissButtonListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissButtonListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final AlertDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
