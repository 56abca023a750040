/*
 * App.onCreate sets db and keys. Most getters read either db settings or a field of the selected
 * server, which is the row at server_position in the list that MainActivity.getServerJson exposes.
 * getServer parses that row on every call, so each type and flag getter re-reads it. loadServers
 * fetches the servers and then the config, stores both through saveServers, and refreshes the main
 * screen if it is still alive.
 */
package util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import core.CryptoHelper;
import de.fasthellvpn.free.R;
import de.telsalia.free.App;
import de.telsalia.free.Tool.ProtectDb;
import de.telsalia.free.activity.MainActivity;
import v2ray.V2rayManager;

/** The app's shared state and helpers. */
public final class Utils {
    public static ProtectDb db;
    /** The app keys (res/values settings); key 1 protects the server list and config values. */
    public static List<String> keys;
    public static V2rayManager v2rayManager = new V2rayManager();
    public static ConsentManager consentManager;
    public static boolean hydraStarted;
    public static boolean vpnStarted;
    public static boolean isNewConnection;
    /**
     * It is private and changed only through setConnected, unlike the public flags above.
     */
    private static boolean connected;

    /** The selected server's row of the stored list, read as MainActivity reads it; {} if none. */
    public static JSONObject getServer() {
        // Past the list's end, getServerJson returns the text NULL, which is not a JSON object, so
        // the catch yields an empty row and every opt getter falls back to its default.
        try {
            return new JSONObject(MainActivity.getServerJson(getServerPosition()));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static int getServerPosition() {
        // A missing key reads as 0, so with nothing saved the first server is selected.
        return db.getInt("server_position");
    }

    /** Selects the next server of the list, after the last one the first. */
    public static void nextServer() {
        // For example, at position 2 of a three-server list, index 3 reads NULL and 0 is stored;
        // at position 0, 1 is stored.
        int next = getServerPosition() + 1;
        db.putInt("server_position", MainActivity.getServerJson(next).equals("NULL") ? 0 : next);
    }

    public static String getServerType() {
        return getServer().optString("type");
    }

    public static boolean isOpenVpnMode() {
        // The type text is compared exactly, so a row whose type differs only in letter case
        // matches neither mode.
        return getServerType().equals("openvpn");
    }

    public static boolean isV2rayMode() {
        return getServerType().equals("v2ray");
    }

    public static boolean isHydraActive() {
        // optBoolean gives false when the row lacks the field or is the empty row.
        return getServer().optBoolean("hydra");
    }

    public static boolean isInternalServerActive() {
        return getServer().optBoolean("internal");
    }

    public static String getProto() {
        // This getter defaults to the text 0 when the row has no proto, unlike the other text
        // getters, which default to empty.
        return getServer().optString("proto", "0");
    }

    public static boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline.
        NetworkInfo network = ((ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static String getLanguage() {
        String language = db.getString("language");
        // An unset language reads as empty from db and falls back to en.
        return language.isEmpty() ? "en" : language;
    }

    /** Minutes since the epoch. */
    public static String getCurrentMinute() {
        // There are 60000 ms in a minute; for example, 120000 ms gives 2.
        return String.valueOf(System.currentTimeMillis() / 60000);
    }

    /** A server may be skipped once per stamp, that is once a minute. */
    public static String getSkipStamp() {
        return getCurrentMinute();
    }

    /** The server list is fetched again once per stamp, that is once an hour. */
    public static String getUpdateStamp() {
        // There are 3600000 ms in an hour. The stamp changes at each whole hour since the epoch,
        // not one hour after the last update.
        return String.valueOf(System.currentTimeMillis() / 3600000);
    }

    /** Days since the epoch. */
    public static int getCurrentDay() {
        // There are 86400000 ms in a day. currentTimeMillis counts UTC, so the day rolls over at
        // UTC midnight, not local midnight.
        return (int) (System.currentTimeMillis() / 86400000);
    }

    public static int getVersionCode() {
        try {
            // If the app's own package is not found, the version code is 0.
            return App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void setConnected(boolean isConnected) {
        connected = isConnected;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isAutoReloadEnabled() {
        return db.getBoolean("auto_reload");
    }

    public static boolean isAdsEnabled() {
        return db.getBoolean("ads_enabled");
    }

    public static boolean canShowInterstitial() {
        // Both conditions must hold: ads switched on in the stored config and a connected network.
        return isAdsEnabled() && isOnline();
    }

    public static String getAdmobAppId() {
        // This getter always returns the decrypted value.
        return adId("admob_app_id", false);
    }

    public static String getNativeAdId(boolean stored) {
        return adId("admob_native_id", stored);
    }

    public static String getInterstitialAdId(boolean stored) {
        return adId("admob_interstitial_id", stored);
    }

    public static String getRewardInterstitialId(boolean stored) {
        return adId("admob_reward_interstitial_id", stored);
    }

    public static String getRewardedId(boolean stored) {
        return adId("admob_rewarded_id", stored);
    }

    public static String getBannerId(boolean stored) {
        return adId("admob_banner_id", stored);
    }

    /** A unit id as stored (protected with key 1), or decrypted for use. */
    private static String adId(String key, boolean stored) {
        String value = db.getString(key);
        // keys.get(1) is the second entry of the keys array; with fewer than two keys it throws
        // IndexOutOfBoundsException.
        return stored ? value : CryptoHelper.decrypt(keys.get(1), value).value;
    }

    /** The Wi-Fi address of this device, as a.b.c.d. */
    public static String getWifiIp() {
        int ip = ((WifiManager) App.instance.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        // getIpAddress packs the IPv4 address with the first octet in the lowest byte, so the
        // shifts go from low to high; for example, 0x0100A8C0 gives 192.168.0.1.
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    /** Posts notification 1774, which opens the given intent. */
    public static void showNotification(boolean autoCancel, boolean ongoing, String title, String text, Intent intent) {
        NotificationManager manager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists with the same id does not replace it, so the call
        // can repeat on every notification.
        manager.createNotificationChannel(new NotificationChannel("vpn_state", "VPN state", NotificationManager.IMPORTANCE_DEFAULT));
        // Because the id is fixed, each call replaces the previous notification rather than adding
        // another.
        manager.notify(1774, new Notification.Builder(App.instance, "vpn_state")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing)
                .setContentIntent(PendingIntent.getActivity(App.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    /** The backend's address: the "backend_url" setting, else the one in res/values. */
    public static String getBackendUrl() {
        String url = db.getString("backend_url");
        return url.isEmpty() ? App.instance.getString(R.string.backend_url) : url;
    }

    /** Fetches a backend path; the body reaches onResponse on the main thread. */
    public static void fetch(String path, Consumer<String> onResponse, Response.ErrorListener onError) {
        // Each call builds its own Volley queue from the application context. The anonymous
        // Request forwards the body to onResponse and failures to onError.
        Volley.newRequestQueue(App.instance).add(new Request(getBackendUrl() + path, onError) {
            @Override
            public void deliverResponse(String response) {
                onResponse.accept(response);
            }
        });
    }

    /** Fetches the server list and the config values, stores them and shows them on the main screen. */
    public static void loadServers() {
        // One logging listener serves both steps. A failed servers fetch skips the config fetch,
        // and a failed config fetch stores nothing, so saveServers runs only when both arrived.
        Response.ErrorListener onError = error -> Log.w("Utils", "Servers not loaded", error);
        fetch("servers", servers -> fetch("config", config -> {
            saveServers(servers, config);
            MainActivity main = MainActivity.instance;
            // isDestroyed keeps the refresh off a main screen that was closed while the requests
            // ran.
            if (main != null && !main.isDestroyed()) {
                // As a resume does.
                main.updateServerInfo();
                // A native ad is loaded only when none is held, so a refresh does not replace an
                // ad already present.
                if (main.nativeAd == null) {
                    main.loadNativeAds();
                }
            }
        }, onError), onError);
    }

    /**
     * Stores the server list, protected with key 1, where MainActivity.getServerJson reads it, and
     * each config value in db by its JSON type.
     */
    public static void saveServers(String servers, String config) {
        // The whole list is stored as one string encrypted with key 1, so whoever reads it needs
        // key 1 to decrypt it.
        App.instance.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", CryptoHelper.encrypt(keys.get(1), servers)).apply();
        try {
            JSONObject values = new JSONObject(config);
            for (Iterator<String> names = values.keys(); names.hasNext(); ) {
                String name = names.next();
                Object value = values.get(name);
                // JSON booleans are stored as booleans and whole numbers in int range as Integers.
                // Everything else, including longs, doubles, nested objects and arrays, is stored
                // as text. For example, {"ads_enabled":true,"limit":5,"ratio":1.5} stores a
                // boolean, an int and the string 1.5.
                if (value instanceof Boolean) {
                    db.putBoolean(name, (Boolean) value);
                } else if (value instanceof Integer) {
                    db.putInt(name, (Integer) value);
                } else {
                    db.putString(name, String.valueOf(value));
                }
            }
            // The current hour stamp is stored as an int, and only when the config parsed, so a
            // bad config leaves the previous stamp in place.
            db.putInt("last_update_configs_tired", Integer.parseInt(getUpdateStamp()));
        } catch (JSONException e) {
            // The server list was already stored above, so a config that fails to parse keeps the
            // new list alongside the old config values.
            Log.w("Utils", "Config not stored", e);
        }
    }
}
