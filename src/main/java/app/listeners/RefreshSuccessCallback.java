package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.telsalia.free.activity.ServersListActivity;

/**
 * Error listener of a server refresh; shows the refresh toast and ignores the error.
 */
public final class RefreshSuccessCallback implements Response.ErrorListener {
    public final ServersListActivity.ServerFetcher owner;

    public RefreshSuccessCallback(ServersListActivity.ServerFetcher inst) {
        owner = inst;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(owner.outer, "Refresh Servers Success!", Toast.LENGTH_SHORT).show();
    }
}
