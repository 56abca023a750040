package app.listeners;

import core.AppState;

import de.telsalia.free.App;
import de.telsalia.free.activity.MainActivity;

public final class StartVpnTask implements Runnable {
    public static final StartVpnTask instance = new StartVpnTask();

    @Override
    public final void run() {
        MainActivity instance = MainActivity.instance;

        AppState.v2rayController.startV2Ray(App.appContext, false, false);
        // Set only after startV2Ray returns, so an exception there leaves the flag unchanged.
        AppState.vpnStarted = true;
    }
}
