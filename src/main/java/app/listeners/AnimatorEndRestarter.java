/*
 * Restarts the main screen's connect animation set each time it ends, so the status text keeps
 * pulsing in a loop that stops once the activity reports a connection or the set is null.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import de.telsalia.free.activity.MainActivity;

public final class AnimatorEndRestarter extends AnimatorListenerAdapter {

    public final MainActivity activity;

    public AnimatorEndRestarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        final MainActivity activity = this.activity;
        // Keep pulsing the status text until the connection is up.
        if (activity.connectAnimatorSet != null && !activity.isConnected()) activity.connectAnimatorSet.start();
    }
}
