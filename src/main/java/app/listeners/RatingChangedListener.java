/*
 * Rating bar listener whose behaviour is picked by kind: 0 treats any change on the connected
 * screen as a submitted rating, and other values judge the MainActivity rating bar and either
 * thank the user or ask the review manager for a review flow.
 */
package app.listeners;

import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import de.fasthellvpn.free.R;
import de.telsalia.free.activity.ConnectedVpnActivity;
import de.telsalia.free.activity.MainActivity;

public final class RatingChangedListener implements RatingBar.OnRatingBarChangeListener {
    public final AppCompatActivity target;
    public final int kind;

    public RatingChangedListener(AppCompatActivity instance, int typeId) {
        kind = typeId;
        target = instance;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (kind) {
            case 0: {
                // The new rating value is ignored, and unlike ConnectedRateDialogClick, this path
                // does not store the complet_rate flag.
                ConnectedVpnActivity activity = (ConnectedVpnActivity) this.target;

                activity.onRatingSubmitted();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;

                // Reads rateBar, not the rating argument. Under 2.9, e.g. 2.5, only a thank-you
                // toast appears; 2.9 and up, e.g. 3, goes to ReviewRequestListener.
                if ((double) activity.rateBar.getRating() < 2.9D) {
                    Toast.makeText(activity, R.string.thanks_rate, Toast.LENGTH_SHORT).show();
                } else {
                    // The review request runs asynchronously, and ReviewRequestListener receives
                    // the completed task.
                    activity.reviewManager.requestReviewFlow().addCompleteListener(new ReviewRequestListener(activity));
                }
                break;
            }
        }
    }
}
