/*
 * Handles the result of a review-info request on the main screen. On success it launches the
 * review flow with the returned ReviewInfo; on failure it shows its own rating prompt dialog
 * instead.
 */
package app.listeners;

import com.google.android.play.core.review.ReviewInfo;

import callbacks.ReviewCallbacks;
import de.telsalia.free.activity.MainActivity;
import androidx.appcompat.app.AlertDialog;
import de.fasthellvpn.free.R;
import tasks.TaskCompleteListener;
import tasks.TaskResult;

public final class ReviewRequestListener implements TaskCompleteListener {

    public final MainActivity activity;

    public ReviewRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReviewTaskComplete(TaskResult task) {
        final MainActivity activity = this.activity;
        if (task.isSuccessful()) {
            // getResult holds a ReviewInfo only when the task succeeded, so the cast stays inside
            // this branch.
            final ReviewInfo info = (ReviewInfo) task.getResult();
            activity.reviewManager.launchReviewFlow(activity, info).addCompleteListener(ReviewCallbacks.FLOW_FINISHED);
        } else {
            // The review request failed, so the app's own dialog is shown instead.
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.thanks_rate);
            builder.setMessage(R.string.want_to_share);
            // The positive and negative buttons both use the shared do-nothing action, and the
            // neutral cancel button also does nothing, so each press only closes the dialog.
            builder.setPositiveButton(R.string.بله, TimerDialogClickListener.NOOP_ACTION);
            builder.setNegativeButton(R.string.خیر, TimerDialogClickListener.NOOP_ACTION);
            builder.setNeutralButton(android.R.string.cancel, NoOpListener.INSTANCE);
            builder.setOnDismissListener(MainDismissListener.instance);
            builder.show();
        }
    }
}
