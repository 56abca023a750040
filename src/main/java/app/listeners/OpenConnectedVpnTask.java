/*
 * Runnable that opens the connected screen from MainActivity with an explicit Intent for
 * ConnectedVpnActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import de.telsalia.free.activity.ConnectedVpnActivity;
import de.telsalia.free.activity.MainActivity;

import java.util.Objects;

public final class OpenConnectedVpnTask implements Runnable {
    public final MainActivity activity;

    public OpenConnectedVpnTask(MainActivity instance) {
        activity = instance;
    }

    @Override
    public final void run() {
        Context context = activity;

        // A task built with a null activity fails here with NullPointerException rather than
        // inside the Intent constructor.
        Objects.requireNonNull(context);
        Intent intent = new Intent(context, ConnectedVpnActivity.class);
        context.startActivity(intent);
    }
}
