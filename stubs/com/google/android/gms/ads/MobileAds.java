// Stand-in for the mobile ads SDK's initialization entry point (no ad network here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** SDK initialization. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Initialises the SDK; reports the status on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Always reports done on the next main-thread turn, with no adapters.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus("initialized")));
    }
}
