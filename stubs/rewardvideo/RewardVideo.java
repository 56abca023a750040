// Stand-in for the reward ad SDK's rewarded video ad (no ad network here).
package rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.ContentCallback;
import adcore.LoadError;
import adcore.LoadRequest;
import adloading.LoadCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import g9.c_2;
import l6.g60;

/** A rewarded video ad for one unit id. */
public class RewardVideo {

    private final String unitId;
    private ContentCallback contentCallback;

    private RewardVideo(String unitId) {
        this.unitId = unitId;
    }

    /** Loads an ad: a non-empty unit id succeeds, an empty one fails. Posted to the main thread. */
    public static void load(Context context, String unitId, LoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId != null && !unitId.isEmpty()) {
                callback.onLoaded(new RewardVideo(unitId));
            } else {
                callback.onFailed(new LoadError("No ad unit id"));
            }
        });
    }

    /** Shows the ad: on the main thread reports the reward, then the dismissal if a callback is set by then. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        final String type = "reward:" + unitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The reward comes at once, with amount 1 and a type made from the unit id, and no ad
            // is shown. A rewarded ad in the Google Mobile Ads SDK shows a full-screen ad and
            // rewards only when the user earns it.
            listener.onUserEarnedReward(new c_2(new g60() {
                @Override
                public int a() {
                    return 1;
                }

                @Override
                public String d() {
                    return type;
                }
            }));
            ContentCallback cb = contentCallback;
            if (cb != null) {
                cb.onDismissed();
            }
        });
    }

    public void setContentCallback(ContentCallback cb) {
        contentCallback = cb;
    }
}
