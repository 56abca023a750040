// Stand-in for the reward ad SDK's rewarded interstitial ad (no ad network here).
package interstitialreward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.ContentCallback;
import adcore.LoadError;
import adcore.LoadRequest;
import adcore.RewardListener;
import adloading.LoadCallback;
import reward.EarnedReward;

/** A rewarded interstitial ad for one unit id. */
public class InterstitialReward {

    private final String unitId;
    private ContentCallback contentCallback;

    private InterstitialReward(String unitId) {
        this.unitId = unitId;
    }

    /** Loads an ad: a non-empty unit id succeeds, an empty one fails. Posted to the main thread. */
    public static void load(Context context, String unitId, LoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId != null && !unitId.isEmpty()) {
                callback.onLoaded(new InterstitialReward(unitId));
            } else {
                callback.onFailed(new LoadError("No ad unit id"));
            }
        });
    }

    /** Shows the ad: on the main thread reports the reward, then the dismissal if a callback is set by then. */
    public void show(Activity activity, RewardListener listener) {
        final String type = "reward:" + unitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardEarned(new EarnedReward(type, 1));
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
