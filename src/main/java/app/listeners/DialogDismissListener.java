/*
 * Click listener that dismisses the Dialog given at construction. It takes the base Dialog type,
 * so any dialog subclass works.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
