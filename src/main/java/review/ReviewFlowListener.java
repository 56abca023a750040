/*
 * When the review request succeeds, the returned ReviewInfo launches the store review flow, and
 * FLOW_FINISHED is attached so that complet_rate is stored when the flow ends. Otherwise the
 * shared RateAppListener is invoked directly, with a null dialog and button index 0.
 */
package review;

import com.google.android.play.core.review.ReviewInfo;

import app.listeners.RateAppListener;
import callbacks.ReviewCallbacks;
import de.telsalia.free.activity.ConnectedVpnActivitySec;
import tasks.TaskCompleteListener;
import tasks.TaskResult;

/** Launches the store's review flow when the request succeeds, else opens the store page. */
public final class ReviewFlowListener implements TaskCompleteListener {
    public final ConnectedVpnActivitySec activity;

    public ReviewFlowListener(ConnectedVpnActivitySec activity) {
        this.activity = activity;
    }

    @Override
    public void onReviewTaskComplete(TaskResult task) {
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult()).addCompleteListener(ReviewCallbacks.FLOW_FINISHED);
        } else {
            RateAppListener.INSTANCE.onClick(null, 0);
        }
    }
}
