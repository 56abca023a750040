/*
 * Close button handler for the server list: it finishes the screen and sets a slide-in-left,
 * slide-out-right exit animation.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import de.fasthellvpn.free.R;
import de.telsalia.free.activity.ServersListActivity;

public final class ServerListCloseClick implements View.OnClickListener {
    public final ServersListActivity activity;

    public ServerListCloseClick(ServersListActivity instance) {
        activity = instance;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;

        activity.finish();
        // This has to follow finish() so that the animation applies to this exit.
        activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
