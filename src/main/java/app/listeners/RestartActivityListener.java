/*
 * Restarts the main screen by finishing the current MainActivity and starting a fresh one.
 * startActivity still works after finish because finish only schedules the teardown.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import de.telsalia.free.activity.MainActivity;

public final class RestartActivityListener implements View.OnClickListener {

    public final MainActivity activity;

    public RestartActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final MainActivity activity = this.activity;
        activity.finish();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
