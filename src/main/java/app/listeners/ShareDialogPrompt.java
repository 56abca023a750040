package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.b_2;

import de.fasthellvpn.free.R;

public final class ShareDialogPrompt implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ShareDialogPrompt(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Builds a follow-up prompt. One choice opens the store page through RateAppListener and
        // the other only dismisses.
        final b_2.a_2 builder = new b_2.a_2(activity);
        builder.b(R.string.want_to_share);
        builder.a.m = false;
        builder.e(R.string.بله, RateAppListener.INSTANCE);
        builder.c(R.string.خیر, new DismissDialogListener());
        builder.g();
    }
}
