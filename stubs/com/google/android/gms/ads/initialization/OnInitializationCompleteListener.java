// Stand-in for the mobile ads SDK's initialization listener (no ad network here).
package com.google.android.gms.ads.initialization;

/** Told when initialization completes. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
