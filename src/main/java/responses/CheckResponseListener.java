/*
 * ConnectionCheckRequest calls onResponse without a body. The listener then calls
 * handleConnectToggle(false), the same method that a long press calls with true.
 */
package responses;

import com.android.volley.Response;

import de.telsalia.free.activity.MainActivity;

/** The connection check reached the backend through the tunnel: the connection is up. */
public final class CheckResponseListener implements Response.Listener {
    public final MainActivity activity;
    public final int kind;

    public CheckResponseListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse() {
        activity.handleConnectToggle(false);
    }
}
