/*
 * Drives the main connect button through three states. During a connection attempt a click cancels
 * it. While disconnected a click starts a connection with a pulsing status animation. While
 * connected it asks for confirmation in a disconnect dialog. The animator fields it sets on
 * MainActivity are later read by AnimatorEndRestarter.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import util.Utils;
import de.telsalia.free.Api.ConnectionState;
import de.fasthellvpn.free.R;
import de.telsalia.free.activity.MainActivity;

public final class ConnectToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public ConnectToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final MainActivity activity = this.activity;
        // The connecting flag is checked before isConnected, so a click during an attempt cancels
        // it rather than starting another one.
        if (ConnectionState.connecting) Utils.v2rayManager.cancel();
        else if (!activity.isConnected()) {
            // When offline, only a toast is shown and no view or animator state changes.
            if (!Utils.isOnline()) Toast.makeText(activity, "Check your internet connection!", Toast.LENGTH_SHORT).show();
            else {
                activity.connectButtonLayout.setVisibility(View.INVISIBLE);
                activity.powerOffAnimation.setVisibility(View.VISIBLE);
                activity.powerOffAnimation.playAnimation();
                activity.foxImage.setVisibility(View.GONE);
                activity.connectVpn();
                // Fades 1 to 0.3 over 500 ms and then 0.3 back to 1 over 500 ms, so one pass of
                // the set takes 1000 ms.
                activity.pulseAnimator = ObjectAnimator.ofFloat(activity.statusText, "alpha", 1f, 0.3f);
                activity.pulseAnimator.setDuration(500);
                activity.rotateAnimator = ObjectAnimator.ofFloat(activity.statusText, "alpha", 0.3f, 1f);
                activity.rotateAnimator.setDuration(500);
                activity.connectAnimatorSet = new AnimatorSet();
                activity.connectAnimatorSet.play(activity.rotateAnimator).after(activity.pulseAnimator);
                // The listener starts the set again each time it ends until the activity is
                // connected, so the pulse repeats.
                activity.connectAnimatorSet.addListener(new AnimatorEndRestarter(activity));
                activity.connectAnimatorSet.start();
                activity.statusText.setText(R.string.connecting);
            }
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Back presses and outside taps do not close this dialog, so it closes only through
            // its buttons.
            builder.setCancelable(false);
            final View dialogView = activity.getLayoutInflater().inflate(R.layout.disconnect, null);
            builder.setView(dialogView);
            final LinearLayout noButton = (LinearLayout) dialogView.findViewById(R.id.btn_cancel_disconnect);
            final LinearLayout yesButton = (LinearLayout) dialogView.findViewById(R.id.btn_disconnect);
            final AlertDialog dialog = builder.create();
            Utils.db.putBoolean("terms_of_service", true);
            noButton.setOnClickListener(new DialogCancelListener(dialog));
            yesButton.setOnClickListener(new DisconnectConfirmListener(activity, dialog));
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
