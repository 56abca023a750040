/*
 * Dialog button handler for the connected screen: whichever button is pressed, it runs the
 * activity's rating-submitted step and then records the complet_rate flag in Utils.db.
 */
package app.listeners;

import android.content.DialogInterface;

import util.Utils;

import de.telsalia.free.activity.ConnectedVpnActivity;

public final class ConnectedRateDialogClick implements DialogInterface.OnClickListener {
    public final ConnectedVpnActivity activity;

    public ConnectedRateDialogClick(ConnectedVpnActivity instance) {
        activity = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConnectedVpnActivity activity = this.activity;

        activity.onRatingSubmitted();
        Utils.db.putBoolean("complet_rate", true);
    }
}
