// Stand-in for the V2Ray engine's manager. A device tunnel can't run here: starting an imported
// configuration runs a TunnelRun, which reports the states up to CONNECTED; stopping reports
// DISCONNECTED. Its service events go out as int "state" broadcasts on the service's action:
// 31 started, 41 stopped, 61 connectivity check passed ("result" in ms), 62 check failed.
package v2ray;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import vpnengine.TunnelRun;

public final class V2rayManager {
    private String config = "";
    private TunnelRun run;

    public void importProxyAppManuel(String config, Context context) {
        this.config = config;
    }

    /** stop true stops the tunnel; false starts the imported configuration. */
    public void startV2Ray(Context context, boolean stop, boolean fromService) {
        if (stop) {
            stop();
        } else if (!config.isEmpty()) {
            stop();
            run = new TunnelRun(context, state -> {
                if (state.equals("CONNECTED")) {
                    event(context, 31, 0);
                } else if (state.equals("DISCONNECTED")) {
                    event(context, 41, 0);
                }
            });
            run.start();
        }
    }

    public boolean isRunning() {
        return run != null && run.isActive();
    }

    public boolean isRunningConnected() {
        return run != null && run.state.equals("CONNECTED");
    }

    /** Reports the tunnel's state again. */
    public void OnServiceCheck() {
        if (run != null) {
            run.report(run.state);
        }
    }

    /** Reports the tunnel's state again once a listener starts, so it catches up. */
    public void startListenBroadcast(Context context) {
        OnServiceCheck();
    }

    /** Checks that the device is online: 61 with the time the check took, else 62. */
    public void checkConnectify(Context context) {
        long start = System.currentTimeMillis();
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            event(context, 61, System.currentTimeMillis() - start);
        } else {
            event(context, 62, 0);
        }
    }

    private static void event(Context context, int state, long result) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("").putExtra("state", state).putExtra("result", result));
    }

    /** Stops a start that has not connected yet. */
    public void cancel() {
        if (run != null && run.state.equals("WAIT")) {
            stop();
        }
    }

    public void stop() {
        if (run != null) {
            run.stop();
            run = null;
        }
    }

    /** Forgets the imported configuration. */
    public void reset() {
        config = "";
    }
}
