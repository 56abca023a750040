/*
 * onCreate lists the stored servers through ServerListRefresher. A tap stores the choice, saves
 * the server prefs, flags newServer and leaves through ServerListCloseClick. The refresh button
 * runs ServerFetcher, which fetches the servers and then the config, keeps both texts in
 * primaryData and secondaryData, and then runs ServerRefreshCallback.
 */
package de.telsalia.free.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.RefreshSuccessCallback;
import app.listeners.ServerListCloseClick;
import app.listeners.ServerRefreshCallback;
import de.fasthellvpn.free.R;
import androidx.appcompat.app.AppCompatActivity;
import util.Utils;

/** Lists the stored servers; picking one makes it the selected server for the main screen. */
public class ServersListActivity extends AppCompatActivity {
    public static int selectedPosition;
    /** The server list and the config values of the last refresh. */
    public String primaryData = "", secondaryData = "";
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers_list);
        ListView list = findViewById(R.id.server_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // selectedPosition is a static copy kept in memory. server_position in db is what
            // Utils.getServer reads, so both are set.
            selectedPosition = position;
            Utils.db.putInt("server_position", position);
            MainActivity.saveServerPrefs();
            Utils.db.putBoolean("newServer", true);
            // The pick reuses the close button's listener, so picking a server and pressing close
            // leave the screen the same way.
            new ServerListCloseClick(this).onClick(view);
        });
        findViewById(R.id.btn_close).setOnClickListener(new ServerListCloseClick(this));
        findViewById(R.id.btn_refresh_servers).setOnClickListener(view -> new ServerFetcher().fetch());
        new ServerListRefresher().refresh();
    }

    /** Fetches the server list and the config values again. */
    public class ServerFetcher {
        public final ServersListActivity outer = ServersListActivity.this;

        public void fetch() {
            // One error listener serves both requests, so a failure of either the servers fetch or
            // the config fetch ends in RefreshSuccessCallback.
            RefreshSuccessCallback onError = new RefreshSuccessCallback(this);
            Utils.fetch("servers", servers -> {
                primaryData = servers;
                // The config is fetched only after the servers arrive. ServerRefreshCallback runs
                // once both fields are filled.
                Utils.fetch("config", config -> {
                    secondaryData = config;
                    new ServerRefreshCallback(this).onResponse();
                }, onError);
            }, onError);
        }
    }

    /** Stores freshly fetched data for the whole app, then lists the stored servers. */
    public class ServerListRefresher {
        public void refresh() {
            // Empty primaryData means nothing has been fetched on this screen yet. The stored list
            // is then shown as it is, without overwriting it.
            if (!primaryData.isEmpty()) {
                Utils.saveServers(primaryData, secondaryData);
            }
            // The adapter is cleared first, so a refresh replaces the rows rather than appending
            // to them.
            adapter.clear();
            try {
                // getServerJson returns the text NULL past the last server, and that ends the
                // loop; for example, with three stored servers rows 0, 1 and 2 are added and index
                // 3 stops. Each index is read twice, once to test and once to parse.
                for (int i = 0; !MainActivity.getServerJson(i).equals("NULL"); i++) {
                    JSONObject row = new JSONObject(MainActivity.getServerJson(i));
                    adapter.add(row.optString("name") + " (" + row.optString("country") + ")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
