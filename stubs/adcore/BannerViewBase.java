// Stand-in for the reward ad SDK's banner view base (no ad network here).
package adcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner that shows a text made from its unit id once loaded. */
public abstract class BannerViewBase extends FrameLayout {

    private BannerSize adSize;
    private String adUnitId;

    public BannerViewBase(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    /** Loads the banner: a non-empty unit id shows a text on the main thread; empty shows nothing. */
    public void load(LoadRequest request) {
        final String unitId = adUnitId;
        if (unitId == null || unitId.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(getContext());
            text.setText("Ad " + unitId);
            removeAllViews();
            addView(text);
        });
    }
}
