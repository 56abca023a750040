/*
 * Runnable that resets speed and rating views, picked by kind: 0 updates the connected screen, and
 * any other value writes placeholder speeds on MainActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import de.telsalia.free.activity.ConnectedVpnActivity;
import de.telsalia.free.activity.MainActivity;

public final class UiResetTask implements Runnable {
    public final AppCompatActivity target;
    public final int kind;

    public UiResetTask(AppCompatActivity instance, int i) {
        kind = i;
        target = instance;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ConnectedVpnActivity activity = (ConnectedVpnActivity) this.target;
                String text = activity.downloadText.getText().toString();
                // Empty text leaves the hint showing, while non-empty text swaps the hint out for
                // the value, so a download value replaces the download hint. Upload follows the
                // same rule.
                if (!text.isEmpty()) {
                    View downloadView = activity.downloadHint;
                    downloadView.setVisibility(View.GONE);
                    downloadView = activity.downloadText;
                    downloadView.setVisibility(View.VISIBLE);
                }

                text = activity.uploadText.getText().toString();
                if (!text.isEmpty()) {
                    View uploadView = activity.uploadHint;
                    uploadView.setVisibility(View.GONE);
                    uploadView = activity.uploadText;
                    uploadView.setVisibility(View.VISIBLE);
                }

                // The rating bar goes back to zero before the rating layout is shown again.
                activity.rateBar.setRating(0.0F);
                activity.ratingLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;
                // Both speed fields get the same fixed N/A MB/s placeholder.
                activity.downloadText.setText("N/A MB/s");
                activity.uploadText.setText("N/A MB/s");
                break;
            }
        }
    }
}
