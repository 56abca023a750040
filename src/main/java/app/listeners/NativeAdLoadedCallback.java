package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;

import de.fasthellvpn.free.R;
import de.telsalia.free.activity.MainActivity;

import l6.n30;

/**
 * Fills the native template with the loaded ad and places it in the ad_container card, replacing
 * any earlier ad view.
 */
public final class NativeAdLoadedCallback implements o5.b_2.c_2 {

    public final MainActivity activity;

    public NativeAdLoadedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(o5.b_2 nativeAd) {
        final MainActivity activity = this.activity;
        activity.interstitialAd = nativeAd;
        CardView card = activity.findViewById(R.id.ad_container);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_temple_one, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setBodyView(adView.findViewById(R.id.ad_body_text));
        adView.setStarRatingView(adView.findViewById(R.id.star_rating));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_action));
        adView.setIconView(adView.findViewById(R.id.adv_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // Missing text assets become INVISIBLE, which keeps their layout space so the template
        // does not shift.
        if (nativeAd.c() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else adView.getBodyView().setVisibility(View.INVISIBLE);

        if (nativeAd.b() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        } else adView.getAdvertiserView().setVisibility(View.INVISIBLE);

        if (nativeAd.g() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        } else adView.getStarRatingView().setVisibility(View.INVISIBLE);

        // The ad must be an n30 or this cast throws. A missing icon uses GONE, so unlike
        // the text fields it gives up its space.
        if (((n30) nativeAd).c != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(((n30) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        } else adView.getIconView().setVisibility(View.GONE);

        if (nativeAd.d() != null) ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        else adView.getCallToActionView().setVisibility(View.INVISIBLE);
        // Bound only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        // Clearing first keeps at most one ad view in the card when ads load again.
        card.removeAllViews();
        card.addView(adView);
    }
}
