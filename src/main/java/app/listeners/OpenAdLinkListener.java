package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import util.Utils;
import de.telsalia.free.activity.MainActivity;

import core.CryptoHelper;

public final class OpenAdLinkListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenAdLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final MainActivity activity = this.activity;
        // Opens the stored internal_ads_link, decrypted with key 1. If no app handles it,
        // startActivity throws from this click.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), Utils.db.getString("internal_ads_link"))))));
    }
}
