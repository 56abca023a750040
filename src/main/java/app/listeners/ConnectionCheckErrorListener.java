package app.listeners;

import de.telsalia.free.activity.MainActivity;

/** The connection check failed: retry with the next server. */
public final class ConnectionCheckErrorListener implements b3.q_2.a_2 {
    public final MainActivity activity;

    public ConnectionCheckErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b3.u error) {
        activity.retryConnection();
    }
}
