/*
 * Runs one of two share actions chosen by the kind given at construction. On the connected screen
 * it shares through a fixed messenger package; on the main screen it opens proxy sharing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import util.Utils;
import androidx.appcompat.app.AppCompatActivity;
import de.telsalia.free.activity.ConnectedVpnActivitySec;
import de.telsalia.free.activity.MainActivity;
import de.telsalia.free.activity.ProxySharingActivity;

public final class ShareActionListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public ShareActionListener(AppCompatActivity target, final int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs a ConnectedVpnActivitySec target and any other kind a MainActivity, or the
        // cast throws.
        switch (kind) {
            case 0: {
                final ConnectedVpnActivitySec activity = (ConnectedVpnActivitySec) target;
                activity.shareTo("org.telegram.messenger");
                break;
            }
            default: {
                final MainActivity activity = (MainActivity) target;
                // Stop runs before reset, and both finish before the sharing screen is started.
                Utils.v2rayManager.stop();
                Utils.v2rayManager.reset();
                activity.startActivity(new Intent(activity, ProxySharingActivity.class));
                break;
            }
        }
    }
}
