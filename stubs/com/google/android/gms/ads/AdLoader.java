// Stand-in for the mobile ads SDK's native ad loader (no ad network here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import h5.e0;
import h5.n3_2;
import l6.n30;
import l6.o30;

/** Loads a native ad for the unit id held by its binder. */
public class AdLoader {

    private final e0 binder;

    public AdLoader(Context context, e0 binder) {
        this.binder = binder;
    }

    /**
     * Loads an ad. A non-empty unit id delivers a new ad and then reports loading finished;
     * an empty one reports a load error. Results reach the main thread after a short delay, as
     * from a network.
     */
    public void loadAd(AdRequest request) {
        final String unitId = binder.unitId;
        final o30 nativeListener = binder.nativeListener;
        final n3_2 adListener = binder.adListener;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (unitId != null && !unitId.isEmpty()) {
                if (nativeListener != null && nativeListener.a != null) {
                    nativeListener.a.onNativeAdLoaded(new n30(unitId));
                }
                if (adListener != null && adListener.a != null) {
                    adListener.a.onAdLoaded();
                }
            } else if (adListener != null && adListener.a != null) {
                adListener.a.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            }
        }, 300);
    }
}
