package responses;

import de.telsalia.free.activity.MainActivity;

/** The connection check reached the backend through the tunnel: the connection is up. */
public final class CheckResponseListener implements b3.p_2.b_2 {
    public final MainActivity activity;
    public final int kind;

    public CheckResponseListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void a() {
        activity.handleConnectToggle(false);
    }
}
