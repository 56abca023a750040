// Stand-in for the mobile ads SDK's native ad (no ad network here).
package com.google.android.gms.ads.nativead;

/** A native ad's assets. */
public abstract class NativeAd {
    /** Destroys the ad. */
    public abstract void destroy();

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Double getStarRating();

    /** Told when a native ad has loaded. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
