// Part of the VPN engine stand-ins: one run of a tunnel, which can't run on this machine. It
// reports the states the app listens for as "connectionState" local broadcasts (state, duration,
// byteIn, byteOut): WAIT, then CONNECTED, then the device's traffic every second, and
// DISCONNECTED when stopped.
package vpnengine;

import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;
import java.util.function.Consumer;

public final class TunnelRun {
    private final Context context;
    private final Consumer<String> stateSink;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long startTime = System.currentTimeMillis();
    private final long rxAtStart = TrafficStats.getTotalRxBytes();
    private final long txAtStart = TrafficStats.getTotalTxBytes();
    public String state = "";

    public TunnelRun(Context context, Consumer<String> stateSink) {
        this.context = context;
        this.stateSink = stateSink;
    }

    public boolean isActive() {
        return state.equals("WAIT") || state.equals("CONNECTED");
    }

    public void start() {
        report("WAIT");
        handler.postDelayed(() -> {
            report("CONNECTED");
            handler.postDelayed(this::reportTraffic, 1000);
        }, 500);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (isActive()) {
            report("DISCONNECTED");
        }
    }

    /** Reports a state; the state sink hears only of changes. */
    public void report(String newState) {
        boolean changed = !newState.equals(state);
        state = newState;
        if (changed && stateSink != null) {
            stateSink.accept(newState);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(traffic(new Intent("connectionState").putExtra("state", newState)));
    }

    private void reportTraffic() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(traffic(new Intent("connectionState")));
        handler.postDelayed(this::reportTraffic, 1000);
    }

    private Intent traffic(Intent intent) {
        long seconds = (System.currentTimeMillis() - startTime) / 1000;
        return intent.putExtra("duration", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                .putExtra("byteIn", megabytes(TrafficStats.getTotalRxBytes() - rxAtStart))
                .putExtra("byteOut", megabytes(TrafficStats.getTotalTxBytes() - txAtStart));
    }

    private static String megabytes(long bytes) {
        return String.format(Locale.US, "%.1f MB", Math.max(bytes, 0) / 1048576.0);
    }
}
