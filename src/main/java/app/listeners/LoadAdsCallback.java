package app.listeners;

import de.telsalia.free.activity.MainActivity;

/** Keeps the interstitial once it has loaded and shows it on the main screen. */
public final class LoadAdsCallback extends k5.b_2 {
    public final MainActivity activity;

    public LoadAdsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(k5.a_2 ad) {
        activity.bannerAd = ad;
        ad.c(activity);
    }
}
