package app.listeners;

import android.view.View;

import androidx.appcompat.app.b_2;

import de.telsalia.free.activity.MainActivity;

/**
 * Closes the dialog given at construction when the bound view is clicked.
 */
public final class DismissButtonListener implements View.OnClickListener {

    public final b_2 dialog;

    public DismissButtonListener(b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final b_2 dialog = this.dialog;
        final MainActivity mainActivity = MainActivity.instance;
        dialog.dismiss();
    }
}
