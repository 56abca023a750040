// Stand-in for the mobile ads SDK's ad listener wrapper (no ad network here).
package h5;

import com.google.android.gms.ads.AdListener;

/** Wraps an ad lifecycle listener. */
public class n3_2 {

    /** The wrapped listener. */
    public final AdListener a;

    public n3_2(AdListener listener) {
        this.a = listener;
    }
}
