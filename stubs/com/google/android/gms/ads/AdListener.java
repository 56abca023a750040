// Stand-in for the mobile ads SDK's ad listener (no ad network here).
package com.google.android.gms.ads;

/** Receives ad lifecycle events; every method does nothing unless overridden. */
public abstract class AdListener {
    public AdListener() {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Loading finished after the ad was delivered. */
    public void onAdLoaded() {
    }

    /** The ad was clicked (never called by this stand-in). */
    public void onAdClicked() {
    }
}
