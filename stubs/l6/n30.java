// Stand-in for the mobile ads SDK's loaded native ad (no ad network here).
package l6;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad whose texts are made from its unit id. */
public class n30 extends NativeAd {

    /** Icon image; null once destroyed. */
    public Image c;

    private String headline;
    private String body;
    private String advertiser;
    private String callToAction;
    private Double starRating;

    public n30(String unitId) {
        // The texts here are made from the unit id and the rating is fixed at 4.5, whereas a
        // NativeAd in the Google Mobile Ads SDK carries the served ad's assets.
        this.headline = "Ad " + unitId;
        this.body = "Sponsored by " + unitId;
        this.advertiser = unitId;
        this.callToAction = "Open";
        this.starRating = 4.5;
        this.c = new Image(new ColorDrawable(Color.GRAY));
    }

    @Override
    public void destroy() {
        c = null;
        headline = null;
        body = null;
        advertiser = null;
        callToAction = null;
        starRating = null;
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    /** A native ad image. */
    public static final class Image {

        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }
}
