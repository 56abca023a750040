package app.listeners;

import android.util.Log;

import de.telsalia.free.activity.ConnectedVpnActivity;

/**
 * Stops and hides the loading shimmer when a native ad fails or finishes loading.
 */
public final class NativeAdLoaderListener extends z4.c_2 {
    public final ConnectedVpnActivity activity;

    @Override
    public final void I() {
    }

    /**
     * On failure the shimmer is stopped and hidden, and the error text is logged.
     */
    @Override
    public final void c(z4.j_2 error) {
        activity.shimmerView.a();
        activity.shimmerView.setVisibility(8);
        String tag = "NativeLoaderr";
        String message = error.b;
        Log.e(tag, message);
    }

    @Override
    public final void e() {
        activity.shimmerView.setVisibility(8);
        activity.shimmerView.a();
    }

    public NativeAdLoaderListener(ConnectedVpnActivity instance) {
        super();
        activity = instance;
    }
}
