/*
 * Passes an empty package name to shareTo, unlike the sibling listeners that each name one app.
 * How it is handled is decided inside shareTo.
 */
package app.listeners;

import android.view.View;

import de.telsalia.free.activity.ConnectedVpnActivitySec;

public final class ShareNoAppListener implements View.OnClickListener {

    public final ConnectedVpnActivitySec activity;

    public ShareNoAppListener(ConnectedVpnActivitySec activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final ConnectedVpnActivitySec activity = this.activity;
        activity.shareTo("");
    }
}
