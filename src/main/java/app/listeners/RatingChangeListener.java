/*
 * Reacts to a rating change on the connected screen. It records that the user acted, then either
 * thanks the user or requests a review flow whose result goes to ReviewFlowListener. The value is
 * read from the activity's ratingBar, not the callback argument: 2.5 stars shows the toast, and 3
 * stars starts the flow.
 */
package app.listeners;

import android.widget.RatingBar;
import android.widget.Toast;

import de.fasthellvpn.free.R;
import de.telsalia.free.activity.ConnectedVpnActivitySec;

import review.ReviewFlowListener;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final ConnectedVpnActivitySec activity;

    public RatingChangeListener(ConnectedVpnActivitySec activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(final RatingBar ratingBar, final float value, final boolean fromUser) {
        final ConnectedVpnActivitySec activity = this.activity;
        activity.actionTaken = true;
        // Low ratings only get a thank-you; higher ones start the review flow.
        if (activity.ratingBar.getRating() < 2.9)
            Toast.makeText(activity, R.string.thanks_rate, Toast.LENGTH_SHORT).show();
        else activity.reviewManager.requestReviewFlow().addCompleteListener(new ReviewFlowListener(activity));
    }
}
