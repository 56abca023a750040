/*
 * Runs MainActivity under Robolectric against the local test backend. One test resolves the
 * launcher intent from the manifest and checks the screen that a fresh start settles on. The other
 * serves a trimmed copy of the bundled server list and follows a first connect. Each test keeps
 * its activity in controller so that tearDown can pass it to reset.
 */
package de.telsalia.free.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVpnService;

import de.fasthellvpn.free.R;
import de.telsalia.free.App;

import static de.telsalia.free.TestSupport.data;
import static de.telsalia.free.TestSupport.idle;
import static de.telsalia.free.TestSupport.reset;
import static de.telsalia.free.TestSupport.startBackend;
import static de.telsalia.free.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        reset(controller);
    }

    @Test
    public void theManifestsLauncherShowsTheMainScreen() {
        startBackend(null);
        // The launcher intent comes from the manifest, so the assertion below fails if the
        // launcher entry points anywhere but MainActivity; the same intent then starts the
        // activity.
        Intent launch = App.instance.getPackageManager().getLaunchIntentForPackage(App.instance.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // This idle gives the delayed switch from splash to main screen time to happen; the
        // visibility checks below would fail if run earlier.
        idle(12500);
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(activity.getString(R.string.connect), activity.statusText.getText().toString());
        assertEquals(View.VISIBLE, activity.connectButtonLayout.getVisibility());
    }

    @Test
    public void aFirstLaunchShowsTheLoadedServersAndItsFirstConnectOpensTheConnectedScreens() throws Exception {
        // Nothing stored; the backend lists a V2Ray server (Paris) first.
        JSONArray servers = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/backend.json")), StandardCharsets.UTF_8))
                .getJSONObject("servers").getJSONArray("");
        // Dropping index 0 puts the next entry at the head of the list that startBackend serves.
        servers.remove(0);
        startBackend(data("servers", "", servers));
        ShadowChoreographer.setPaused(true);
        // A null prepare result means VPN consent is already given, so the connect below starts no
        // consent screen.
        ShadowVpnService.setPrepareResult(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The native ad loads asynchronously; the headline check below needs it in place.
        waitFor(() -> activity.nativeAd != null);
        idle(12500);
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(App.instance.getSharedPreferences("", 0).getString("", ""), activity.cityNameText.getText().toString());
        assertEquals("Ad native-0001", ((TextView) activity.findViewById(R.id.ad_container).findViewById(R.id.ad_headline)).getText().toString());

        activity.connectButtonLayout.performClick();
        idle(1500);
        assertEquals(activity.getString(R.string.connected_set), activity.statusText.getText().toString());
        // With consent skipped, the latest started activity is the connected screen.
        assertEquals(ConnectedVpnActivitySec.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
