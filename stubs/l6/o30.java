// Stand-in for the mobile ads SDK's native-ad-loaded listener wrapper (no ad network here).
package l6;

import com.google.android.gms.ads.nativead.NativeAd;

/** Wraps the listener told when a native ad has loaded. */
public class o30 {

    /** The wrapped listener. */
    public final NativeAd.OnNativeAdLoadedListener a;

    public o30(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
