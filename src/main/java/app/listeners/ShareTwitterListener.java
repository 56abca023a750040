/*
 * Shares from the connected screen by handing one fixed app package to the activity's shareTo.
 * That method decides what happens if the app is missing.
 */
package app.listeners;

import android.view.View;

import de.telsalia.free.activity.ConnectedVpnActivitySec;

public final class ShareTwitterListener implements View.OnClickListener {

    public final ConnectedVpnActivitySec activity;

    public ShareTwitterListener(ConnectedVpnActivitySec activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final ConnectedVpnActivitySec activity = this.activity;
        activity.shareTo("com.twitter.android");
    }
}
