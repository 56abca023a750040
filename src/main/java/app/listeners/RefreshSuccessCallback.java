package app.listeners;

import android.widget.Toast;

import de.telsalia.free.activity.ServersListActivity;

/**
 * Success callback for a server refresh; shows a toast and ignores the response contents.
 */
public final class RefreshSuccessCallback implements b3.q_2.a_2 {
    public final ServersListActivity.ServerFetcher owner;

    public RefreshSuccessCallback(ServersListActivity.ServerFetcher inst) {
        owner = inst;
    }

    @Override
    public final void a(b3.u response) {
        Toast.makeText(owner.outer, "Refresh Servers Success!", Toast.LENGTH_SHORT).show();
    }
}
