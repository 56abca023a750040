// Stand-in for the reward ad SDK's banner view (no ad network here).
package adcore;

import android.content.Context;

/** A banner ad view. */
public class BannerView extends BannerViewBase {

    public BannerView(Context context) {
        super(context);
    }
}
