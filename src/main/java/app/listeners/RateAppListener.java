package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import de.telsalia.free.App;
import de.telsalia.free.activity.MainActivity;

public final class RateAppListener implements DialogInterface.OnClickListener {

    public static final RateAppListener INSTANCE = new RateAppListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final android.content.Context context = App.instance;
        final MainActivity mainActivity = MainActivity.instance;
        try {
            // setPackage limits the intent to the Play Store app. If that app is absent,
            // startActivity throws ActivityNotFoundException and the fallback below runs.
            android.content.Intent intent = new android.content.Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.setPackage("com.android.vending");
            // NEW_TASK is needed because App.instance is not an Activity.
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ignored) {
            // No Play Store app: open the store page in a browser instead.
            android.content.Intent intent = new android.content.Intent(Intent.ACTION_VIEW, Uri.parse(android.support.v4.media.c_2.c("https://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString()));
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
