package util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** "Update now": opens the update link, or the store page of the given package when it is empty. */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    private final String link;
    private final String packageName;
    private final Activity activity;

    public UpdateClickListener(String link, String packageName, Activity activity) {
        this.link = link;
        this.packageName = packageName;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String uri = link.isEmpty() ? "market://details?id=" + packageName : link;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
