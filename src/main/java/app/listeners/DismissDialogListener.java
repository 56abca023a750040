/*
 * Dialog button handler that only dismisses the clicked dialog. It serves as ShareDialogPrompt's
 * negative button.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
