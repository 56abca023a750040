// Stand-in for the mobile ads SDK's interstitial load callback (no ad network here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Told how an interstitial load went. */
public abstract class InterstitialAdLoadCallback {
    /** The ad loaded. */
    public void onAdLoaded(InterstitialAd ad) {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
