/*
 * Load listener for the connected screen's native ad: on success or failure it hides the
 * activity's shimmer placeholder and calls its a(), and on failure it also logs the error message.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import de.telsalia.free.activity.ConnectedVpnActivity;

public final class NativeAdLoaderListener extends AdListener {
    public final ConnectedVpnActivity activity;

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Failure calls a() before hiding the view, while onAdLoaded hides it first.
        activity.shimmerView.a();
        activity.shimmerView.setVisibility(View.GONE);
        String tag = "NativeLoaderr";
        String message = error.getMessage();
        Log.e(tag, message);
    }

    @Override
    public final void onAdLoaded() {
        activity.shimmerView.setVisibility(View.GONE);
        activity.shimmerView.a();
    }

    public NativeAdLoaderListener(ConnectedVpnActivity instance) {
        super();
        activity = instance;
    }
}
