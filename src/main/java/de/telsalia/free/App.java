/*
 * Publishes itself in App.instance and fills Utils.db and Utils.keys in onCreate, which Android
 * runs before any activity. The static helpers therefore have both ready.
 */
package de.telsalia.free;

import android.app.Application;

import java.util.Arrays;

import de.fasthellvpn.free.R;
import de.telsalia.free.Tool.ProtectDb;
import util.Utils;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.db = new ProtectDb(this);
        Utils.keys = Arrays.asList(getResources().getStringArray(R.array.keys));
    }
}
