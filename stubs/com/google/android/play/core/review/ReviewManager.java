// Stand-in for the store's review manager. No store is reachable here, so every request
// completes as not successful.
package com.google.android.play.core.review;

import android.app.Activity;

import tasks.Task;

public final class ReviewManager {
    public Task requestReviewFlow() {
        // Always an unsuccessful task with no ReviewInfo, unlike Play, where the request can
        // succeed with one.
        return new Task(false, null);
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo info) {
        return new Task(false, null);
    }
}
