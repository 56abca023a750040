/*
 * Success callback of a server refresh: it encrypts the outer activity's primary and secondary
 * data with the second entry of Utils.keys, stores both in private shared preferences, and then
 * starts a new server list refresh.
 */
package app.listeners;

import com.android.volley.Response;

import android.content.SharedPreferences;

import core.CryptoHelper;
import util.Utils;

import de.telsalia.free.activity.ServersListActivity;

import java.util.Objects;

public final class ServerRefreshCallback implements Response.Listener {
    public final ServersListActivity.ServerFetcher owner;

    public ServerRefreshCallback(ServersListActivity.ServerFetcher inst) {
        owner = inst;
    }

    @Override
    public final void onResponse() {
        ServersListActivity.ServerFetcher owner = this.owner;

        Objects.requireNonNull(owner);

        // Any exception, such as Utils.keys holding fewer than two entries, skips apply(), so
        // neither value is saved, yet the refresh below still runs.
        try {
            String prefsName = "YXBwX3ZhbHVlcw==";
            SharedPreferences.Editor editor = owner.outer.getSharedPreferences(prefsName, 0).edit();
            String firstKey = "YXBwX2RldGFpbHM=";
            String firstValue = String.valueOf(CryptoHelper.encrypt(Utils.keys.get(1), owner.outer.primaryData));
            editor.putString(firstKey, firstValue);
            String secondKey = "ZmlsZV9kZXRhaWxz";
            String secondValue = String.valueOf(CryptoHelper.encrypt(Utils.keys.get(1), owner.outer.secondaryData));
            editor.putString(secondKey, secondValue);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        owner.outer.new ServerListRefresher().refresh();
    }
}
