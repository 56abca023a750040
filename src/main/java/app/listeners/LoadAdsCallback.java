/*
 * The loaded ad is stored in MainActivity.interstitialAd, where the activity can reach it later,
 * and is shown at once over that activity. Only onAdLoaded writes the field, so a failed load
 * leaves it as it was.
 */
package app.listeners;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import de.telsalia.free.activity.MainActivity;

/** Keeps the interstitial once it has loaded and shows it on the main screen. */
public final class LoadAdsCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public LoadAdsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        ad.show(activity);
    }
}
