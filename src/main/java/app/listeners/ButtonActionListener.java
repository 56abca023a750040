/*
 * Routes a click to one of two actions chosen by the kind given at construction: closing the
 * connected screen's popup, or opening the server list from the main screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import de.fasthellvpn.free.R;
import de.telsalia.free.activity.ConnectedVpnActivitySec;
import de.telsalia.free.activity.MainActivity;
import de.telsalia.free.activity.ServersListActivity;

public final class ButtonActionListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public ButtonActionListener(AppCompatActivity target, final int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs a ConnectedVpnActivitySec target and any other kind a MainActivity, or the
        // cast throws on click.
        switch (kind) {
            case 0: {
                final ConnectedVpnActivitySec activity = (ConnectedVpnActivitySec) target;
                ConnectedVpnActivitySec.popupDialog.dismiss();
                // While the countdown runs the screen stays open, and CountDownTicker finishes it
                // later.
                if (!ConnectedVpnActivitySec.timerRunning) activity.finish();
                break;
            }
            default: {
                final MainActivity activity = (MainActivity) target;
                activity.startActivity(new Intent(activity, ServersListActivity.class));
                activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
            }
        }
    }
}
