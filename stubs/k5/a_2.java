// Stand-in for the mobile ads SDK's interstitial ad (no ad network here).
package k5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import z4.e_2;
import z4.j_2;

/** An interstitial ad for one unit id. */
public class a_2 {

    private final String adUnitId;
    /** Whether the ad was shown. */
    public boolean shown;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: a non-empty unit id succeeds, an empty one fails. Posted to the main thread. */
    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                callback.a(new a_2(adUnitId));
            } else {
                callback.b(new j_2("No ad unit id"));
            }
        });
    }

    /** Shows the ad over the activity: records that it was shown. */
    public void c(Activity activity) {
        shown = true;
    }
}
