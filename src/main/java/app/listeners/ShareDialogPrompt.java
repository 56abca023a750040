/*
 * Dialog button handler that opens a second dialog asking whether to share. Its positive button
 * opens the store listing through RateAppListener, and its negative button just dismisses. The
 * prompt cannot be cancelled, so only those two buttons close it.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import de.fasthellvpn.free.R;

public final class ShareDialogPrompt implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ShareDialogPrompt(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.want_to_share);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.بله, RateAppListener.INSTANCE);
        builder.setNegativeButton(R.string.خیر, new DismissDialogListener());
        builder.show();
    }
}
