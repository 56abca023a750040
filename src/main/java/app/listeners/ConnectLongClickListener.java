/*
 * The long-press handler calls handleConnectToggle(true). Returning true consumes the event, so
 * the button's ordinary click listener does not also fire for the same press.
 */
package app.listeners;

import android.view.View;

import de.telsalia.free.activity.MainActivity;

/** A long press on the connect button retries with the next server. */
public final class ConnectLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public ConnectLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View view) {
        activity.handleConnectToggle(true);
        return true;
    }
}
