/*
 * Launches the app under Robolectric against a local backend on a free loopback port, then prints
 * the status, server name, traffic and the visibility of key views of the main screen. The backend
 * URL is stored before the activity is built, because setup() runs the activity's start-up, which
 * may already issue requests. The loop that follows gives background loads real time and the main
 * looper simulated time, and the backend is stopped at the end.
 */
package de.telsalia.free;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import de.fasthellvpn.free.R;
import de.telsalia.free.activity.MainActivity;
import util.Utils;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: serves the backend stand-in on a free loopback port, launches App and MainActivity
 * as Android would and prints what the main screen shows. Run: mvn -q test -Dtest=StartMain
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick any free port; start returns the port it actually bound,
        // which goes into the URL.
        int port = BackendServer.start(0);
        Utils.db.putString("backend_url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Let the servers load, then let the splash give way to the main screen.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        System.out.println("Status:   " + activity.statusText.getText());
        // The hidden server keys collide, so the name shown is the stored list itself (GAPS.md).
        String server = activity.cityNameText.getText().toString();
        // Long names are cut to 40 characters plus an ellipsis and the full length, e.g. a
        // 300-character value prints its first 40 characters and "(300 chars)".
        System.out.println("Server:   " + (server.length() > 40 ? server.substring(0, 40) + "… (" + server.length() + " chars)" : server));
        System.out.println("Download: " + activity.downloadText.getText() + "   Upload: " + activity.uploadText.getText());
        for (int id : new int[] {R.id.layout_main, R.id.splash_layout, R.id.layout_connect_btn_sec, R.id.power_off_anim_id,
                R.id.layout_country, R.id.layout_share, R.id.ad_internal, R.id.skeletonLayout, R.id.refrshBtn}) {
            View view = activity.findViewById(id);
            // Only TextViews have text to print; other views print their visibility alone.
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // INVISIBLE and GONE both print as hidden.
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + (view.getVisibility() == View.VISIBLE ? "visible" : "hidden") + text);
        }
        BackendServer.stop();
    }
}
