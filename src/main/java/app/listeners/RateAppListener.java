/*
 * Dialog button handler that opens this app's store listing. It first targets the store app with a
 * market URI built from the package name, and falls back to the web listing when no activity can
 * take that intent.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import de.telsalia.free.App;

public final class RateAppListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final RateAppListener INSTANCE = new RateAppListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Context context = App.instance;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // Pinning the package keeps other market-URI handlers from taking the intent. If the
            // store app is absent, startActivity raises ActivityNotFoundException.
            intent.setPackage("com.android.vending");
            // NEW_TASK is needed because App.instance is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No Play Store app: open the store page in a browser instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
