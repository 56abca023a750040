/*
 * A typed wrapper over one private SharedPreferences file. Every put uses apply, which updates
 * memory at once and writes to disk in the background, so a get right after a put sees the new
 * value. getOpenVpnConfig instead reads the selected server row, not the preferences.
 */
package de.telsalia.free.Tool;

import android.content.Context;
import android.content.SharedPreferences;

import util.Utils;

/**
 * The app's key/value store: settings and the config values the backend serves. Missing values
 * read as false, 0 or "".
 */
public class ProtectDb {
    private final SharedPreferences prefs;

    public ProtectDb(Context context) {
        prefs = context.getSharedPreferences("protect_db", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /** The OpenVPN configuration of the selected server. */
    public String getOpenVpnConfig() {
        // optString gives an empty string when the row has no config field, including the empty
        // row that Utils.getServer returns when the selected position has no server.
        return Utils.getServer().optString("config");
    }
}
