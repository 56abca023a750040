// Stand-in for the store's review manager. No store is reachable here, so every request
// completes as not successful.
package h8;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import tasks.Task;

public final class e_2 {
    public Task requestReviewFlow() {
        return new Task(false, null);
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo info) {
        return new Task(false, null);
    }
}
