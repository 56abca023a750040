/*
 * Fills the connected screen's ad container with a freshly loaded native ad. The ad is kept on the
 * activity, a native ad view is inflated, each asset view is registered with it, and each asset is
 * filled or hidden depending on whether the ad supplies it. Only then is the ad attached to the
 * view and the view swapped into the container, replacing whatever was there.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.fasthellvpn.free.R;
import de.telsalia.free.activity.ConnectedVpnActivity;

import l6.n30;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
  public final ConnectedVpnActivity activity;

  public NativeAdLoadedListener(ConnectedVpnActivity instance) {
    activity = instance;
  }

  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    ConnectedVpnActivity activity = this.activity;

    // The activity holds the latest ad, so each later load overwrites the reference to the
    // previous one.
    activity.nativeAd = nativeAd;
    View containerView = activity.findViewById(R.id.ad_containers);
    // The ad_containers view must be a CardView, or this cast throws.
    ViewGroup container = (CardView) (containerView);
    // Inflated with a null parent, so layout_ attributes on the layout's root are ignored.
    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_temple_full, null);

    View view = adView.findViewById(R.id.ad_headline);
    // Each set*View call tells the ad view which child shows which asset; the casts further down
    // assume these children are TextViews, a RatingBar, a MediaView, an ImageView and a Button.
    adView.setHeadlineView(view);

    view = adView.findViewById(R.id.ad_advertiser);
    adView.setAdvertiserView(view);

    view = adView.findViewById(R.id.ad_body_text);
    adView.setBodyView(view);

    view = adView.findViewById(R.id.star_rating);
    adView.setStarRatingView(view);

    view = adView.findViewById(R.id.media_view);
    MediaView mediaView = (MediaView) (view);
    adView.setMediaView(mediaView);

    view = adView.findViewById(R.id.ad_call_action);
    adView.setCallToActionView(view);

    view = adView.findViewById(R.id.adv_icon);
    adView.setIconView(view);

    View assetView = adView.getHeadlineView();
    TextView assetText = (TextView) (assetView);
    String headline = nativeAd.getHeadline();
    // Unlike the other text assets, the headline is set without a null check.
    assetText.setText(headline);
    String body = nativeAd.getBody();
    // Missing body, advertiser, rating or button assets become INVISIBLE and keep their space;
    // a missing icon becomes GONE.
    if (body == null) {
        assetView = adView.getBodyView();
        assetView.setVisibility(View.INVISIBLE);
    } else {
        assetText = (TextView) (adView.getBodyView());
        assetText.setText(nativeAd.getBody());

        assetView = adView.getBodyView();
        assetView.setVisibility(View.VISIBLE);
    }

    String advertiser = nativeAd.getAdvertiser();
    if (advertiser == null) {
        assetView = adView.getAdvertiserView();
        assetView.setVisibility(View.INVISIBLE);
    } else {
        assetText = (TextView) (adView.getAdvertiserView());
        assetText.setText(nativeAd.getAdvertiser());

        assetView = adView.getAdvertiserView();
        assetView.setVisibility(View.VISIBLE);
    }

    Double starRating = nativeAd.getStarRating();
    View slotView;
    if (starRating == null) {
        slotView = adView.getStarRatingView();
        slotView.setVisibility(View.INVISIBLE);
    } else {
        RatingBar ratingBar = (RatingBar) (adView.getStarRatingView());
        Double rating = nativeAd.getStarRating();
        ratingBar.setRating(rating.floatValue());

        slotView = adView.getStarRatingView();
        slotView.setVisibility(View.VISIBLE);
    }

    // The icon is read through the n30 type rather than the NativeAd interface, so the loaded ad
    // must be an n30 instance.
    n30 adImpl = (n30) nativeAd;
    if (adImpl.c == null) {
        slotView = adView.getIconView();
        slotView.setVisibility(View.GONE);
    } else {
        ImageView iconImage = (ImageView) (adView.getIconView());
        iconImage.setImageDrawable(adImpl.c.b);
        slotView = adView.getIconView();
        slotView.setVisibility(View.VISIBLE);
    }

    String callToAction = nativeAd.getCallToAction();
    if (callToAction == null) {
        slotView = adView.getCallToActionView();
        slotView.setVisibility(View.INVISIBLE);
    } else {
        Button ctaButton = (Button) (adView.getCallToActionView());
        String ctaText = nativeAd.getCallToAction();
        ctaButton.setText(ctaText);
    }

    // The ad is attached only after every asset is filled, and removeAllViews then keeps a single
    // ad in the container.
    adView.setNativeAd(nativeAd);
    container.removeAllViews();
    container.addView(adView);
  }
}
