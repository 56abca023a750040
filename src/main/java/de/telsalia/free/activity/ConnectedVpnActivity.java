/*
 * The screen needs MainActivity.instance to be set, because onCreate copies the speed texts from
 * it. After wiring the rating bar and the reward button, onCreate schedules UiResetTask after 200
 * ms and, while complet_rate is unset, RandomRewardTask after 1000 ms. It then requests a native
 * ad. The static instance points at the newest copy of this screen.
 */
package de.telsalia.free.activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;
import app.listeners.ConnectedRateDialogClick;
import app.listeners.NativeAdLoadedListener;
import app.listeners.NativeAdLoaderListener;
import app.listeners.NoOpDialogClick;
import app.listeners.NoOpDismissListener;
import app.listeners.RandomRewardTask;
import app.listeners.RatingChangedListener;
import app.listeners.ShareDialogPrompt;
import app.listeners.UiResetTask;
import app.listeners.VpnRewardClick;
import de.fasthellvpn.free.R;
import h5.f0;
import androidx.appcompat.app.AppCompatActivity;
import l6.n90;
import util.Utils;

/** Shown once connected: the speeds, a rating, a native ad and the way to the reward screen. */
public class ConnectedVpnActivity extends AppCompatActivity {
    public static ConnectedVpnActivity instance;
    public SkeletonRelativeLayout shimmerView;
    public NativeAd nativeAd;
    public TextView downloadText, uploadText;
    public View downloadHint, uploadHint, ratingLayout;
    public RatingBar rateBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_vpn);
        instance = this;
        downloadText = findViewById(R.id.download_text);
        uploadText = findViewById(R.id.upload_text);
        downloadHint = findViewById(R.id.download_hint);
        uploadHint = findViewById(R.id.upload_hint);
        ratingLayout = findViewById(R.id.rating_layout);
        rateBar = findViewById(R.id.rate_bar);
        shimmerView = findViewById(R.id.shimmer_view);

        // The speeds are the ones the main screen shows.
        downloadText.setText(MainActivity.instance.downloadText.getText());
        uploadText.setText(MainActivity.instance.uploadText.getText());
        rateBar.setOnRatingBarChangeListener(new RatingChangedListener(this, 0));
        findViewById(R.id.btn_reward).setOnClickListener(new VpnRewardClick(this));
        // new Handler() binds to the looper of the calling thread, here the main thread, so both
        // delayed tasks run on the UI thread.
        new Handler().postDelayed(new UiResetTask(this, 0), 200);
        // complet_rate is stored true by ReviewCallbacks.FLOW_FINISHED once the store review
        // finishes, and from then on the delayed task is no longer scheduled.
        if (!Utils.db.getBoolean("complet_rate")) {
            new Handler().postDelayed(new RandomRewardTask(this, 0), 1000);
        }
        loadNativeAd();
    }

    /** Asks for a rating; the answer "yes" counts as rated. */
    public static void openRatingPrompt(ConnectedVpnActivity activity) {
        // The method is static and takes the activity, so a task class that holds only a
        // ConnectedVpnActivity reference can call it. The negative button and the dismiss listener
        // are shared singleton instances, not tied to this activity.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_us)
                .setPositiveButton(R.string.بله, new ConnectedRateDialogClick(activity))
                .setNegativeButton(R.string.خیر, NoOpDialogClick.instance)
                .setOnDismissListener(NoOpDismissListener.instance)
                .show();
    }

    /** Hides the rating bar and thanks the user, who is then offered to share the app. */
    public void onRatingSubmitted() {
        // The rating bar is hidden before the thank-you dialog shows, so the user cannot rate a
        // second time from this screen.
        ratingLayout.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setMessage(R.string.thanks_rate)
                .setPositiveButton(android.R.string.ok, new ShareDialogPrompt(this))
                .show();
    }

    private void loadNativeAd() {
        // The stored, still-encrypted id is enough for the check. When it is empty, the
        // placeholder is hidden and no loader is built.
        if (Utils.getNativeAdId(true).isEmpty()) {
            shimmerView.setVisibility(View.GONE);
            return;
        }
        shimmerView.post(new c.a_2(shimmerView));
        // Here the id is requested decrypted (false), the form that the ad request is built with.
        f0 adLoaderBuilder = (f0) new h5.i_2(h5.o_2.f.b, this, Utils.getNativeAdId(false), new l6.x00()).d(this, false);
        // All the loader setup is inside one try. A RemoteException at any step is logged, and no
        // ad request is sent.
        try {
            adLoaderBuilder.l3(new l6.o30(new NativeAdLoadedListener(this)));
            adLoaderBuilder.o2(new h5.n3_2(new NativeAdLoaderListener(this)));
            new AdLoader(this, adLoaderBuilder.a()).loadAd(new AdRequest(new AdRequest.Builder()));
        } catch (RemoteException e) {
            n90.h("Failed to load the native ad.", e);
        }
    }
}
