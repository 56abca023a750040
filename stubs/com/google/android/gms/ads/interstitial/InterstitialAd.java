// Stand-in for the mobile ads SDK's interstitial ad (no ad network here).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** An interstitial ad for one unit id. */
public class InterstitialAd {

    private final String adUnitId;
    /** Whether the ad was shown. */
    public boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: a non-empty unit id succeeds, an empty one fails. Posted to the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            }
        });
    }

    /** Shows the ad over the activity: records that it was shown. */
    public void show(Activity activity) {
        // Nothing is drawn and no full-screen callback fires, unlike the SDK's show.
        shown = true;
    }
}
