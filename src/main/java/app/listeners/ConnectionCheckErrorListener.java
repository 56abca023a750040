/*
 * Volley error callback for ConnectionCheckRequest. Every failure, whether timeout, network or
 * server error, is handled the same way: the VolleyError is not inspected and
 * MainActivity.retryConnection is called.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.telsalia.free.activity.MainActivity;

/** The connection check failed: retry with the next server. */
public final class ConnectionCheckErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public ConnectionCheckErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.retryConnection();
    }
}
