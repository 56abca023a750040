/*
 * Fills the main screen's ad card when a native ad arrives. It keeps the ad on the activity,
 * inflates the ad layout, registers each asset view with the NativeAdView, copies the ad's text,
 * rating and icon into those views, and then swaps the result into the card. Absent optional
 * assets are hidden rather than left showing stale content.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.fasthellvpn.free.R;
import de.telsalia.free.activity.MainActivity;

import l6.n30;

public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivity activity;

    public NativeAdLoadedCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        final MainActivity activity = this.activity;
        // Keeping the ad on the activity leaves it reachable after this callback returns.
        activity.nativeAd = nativeAd;
        CardView card = activity.findViewById(R.id.ad_container);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_temple_one, null);
        // Asset views must be registered with the NativeAdView before setNativeAd, so the ads SDK
        // can track clicks and impressions on them.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setBodyView(adView.findViewById(R.id.ad_body_text));
        adView.setStarRatingView(adView.findViewById(R.id.star_rating));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_action));
        adView.setIconView(adView.findViewById(R.id.adv_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // An absent body, advertiser or rating becomes INVISIBLE, which keeps its space so the
        // layout does not shift.
        if (nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else adView.getBodyView().setVisibility(View.INVISIBLE);

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        } else adView.getAdvertiserView().setVisibility(View.INVISIBLE);

        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        } else adView.getStarRatingView().setVisibility(View.INVISIBLE);

        // The ad must be an n30 or this cast throws. A missing icon uses GONE, so unlike
        // the text fields it gives up its space.
        if (((n30) nativeAd).c != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(((n30) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        } else adView.getIconView().setVisibility(View.GONE);

        if (nativeAd.getCallToAction() != null) ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        else adView.getCallToActionView().setVisibility(View.INVISIBLE);
        // setNativeAd is called only after every asset view is registered and filled, binding the
        // ad to this view.
        adView.setNativeAd(nativeAd);
        // Clearing the card first makes a later ad replace the current one instead of stacking
        // beside it.
        card.removeAllViews();
        card.addView(adView);
    }
}
