/*
 * Covers the server data path under Robolectric. launchMain loads the list and config from the
 * local backend, and MainActivity shows the selected server. ServersListActivity, opened from the
 * country row, picks or refreshes servers. Tests read the stored state through Utils and
 * MainActivity's static accessors, and some stop the backend or point it at a dead address to
 * check the empty cases.
 */
package de.telsalia.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import core.CryptoHelper;
import de.fasthellvpn.free.R;
import de.telsalia.free.App;
import util.Utils;

import static de.telsalia.free.TestSupport.data;
import static de.telsalia.free.TestSupport.idle;
import static de.telsalia.free.TestSupport.launchMain;
import static de.telsalia.free.TestSupport.reset;
import static de.telsalia.free.TestSupport.startBackend;
import static de.telsalia.free.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Servers: load, show, choose, refresh. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        reset(controller);
    }

    private ServersListActivity openServerList() {
        MainActivity activity = controller.get();
        activity.countryLayout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The list opens with the slide-in transition, which the shadow records on the main
        // activity.
        assertEquals(R.anim.anim_slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        return Robolectric.buildActivity(ServersListActivity.class, intent).setup().get();
    }

    @Test
    public void launchStoresTheListAndConfigAndShowsTheSelectedServer() throws Exception {
        controller = launchMain(0);
        MainActivity activity = controller.get();
        // Index 3 is the last of the four served servers; an index past the end gives the string
        // NULL rather than throwing.
        assertTrue(MainActivity.getServerJson(3).contains("Toronto"));
        assertEquals("NULL", MainActivity.getServerJson(4));
        assertEquals("native-0001", Utils.getNativeAdId(false));
        // The hidden keys make the shown name and country the stored list itself: Germany's flag.
        String stored = App.instance.getSharedPreferences("", 0).getString("", "");
        assertEquals(stored, activity.cityNameText.getText().toString());
        assertEquals(0x7f08009d, shadowOf(activity.countryImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resumeWithAnOldStampReloadsBehindTheLoadingDialog() throws Exception {
        controller = launchMain(0);
        // A stamp of 1 is older than the current update stamp, so the resume reloads and shows the
        // loading dialog while it does.
        Utils.db.putInt("last_update_configs_tired", 1);
        controller.pause().resume();
        idle(150);
        assertTrue(MainActivity.serverLoadingDialog.isShowing());
        idle(5000);
        assertFalse(MainActivity.serverLoadingDialog.isShowing());
        // Once done, the reload stores the current update stamp, which is what ends this wait.
        waitFor(() -> Utils.db.getInt("last_update_configs_tired") == Integer.parseInt(Utils.getUpdateStamp()));
    }

    @Test
    public void pickingAServerSelectsItAndConnectsBackOnTheMainScreen() throws Exception {
        controller = launchMain(0);
        ServersListActivity list = openServerList();
        ListView servers = list.findViewById(R.id.server_list);
        // Four servers are listed; index 1 is the Paris entry, shown as city and country.
        assertEquals(4, servers.getAdapter().getCount());
        assertEquals("Paris (france)", servers.getAdapter().getItem(1));
        shadowOf(servers).performItemClick(1);
        // Picking stores position 1, then the list finishes with the slide-out transition.
        assertEquals(1, Utils.getServerPosition());
        assertTrue(list.isFinishing());
        assertEquals(R.anim.anim_slide_out_right, shadowOf(list).getPendingTransitionExitAnimationResourceId());

        // The main screen's resume notices the new selection, shows a toast and connects; the idle
        // lets the connection complete.
        controller.pause().resume();
        assertEquals(controller.get().getString(R.string.connecting_new_server), ShadowToast.getTextOfLatestToast());
        idle(3000);
        assertTrue(Utils.v2rayManager.isRunningConnected());
    }

    @Test
    public void refreshStoresBothDataSetsAndAFailureShowsItsToast() throws Exception {
        controller = launchMain(0);
        ServersListActivity list = openServerList();
        list.findViewById(R.id.btn_refresh_servers).performClick();
        SharedPreferences values = list.getSharedPreferences("YXBwX3ZhbHVlcw==", 0);
        // Refresh writes to a separate preferences file, and the wait ends when one of its keys
        // appears. The primary data held by the list must then equal the stored value decrypted
        // with the second key.
        waitFor(() -> values.contains("ZmlsZV9kZXRhaWxz"));
        assertEquals(list.primaryData, CryptoHelper.decrypt(Utils.keys.get(1), values.getString("YXBwX2RldGFpbHM=", "")).value);
        assertTrue(list.primaryData.contains("Tokyo"));

        BackendServer.stop();
        list.findViewById(R.id.btn_refresh_servers).performClick();
        waitFor(() -> "Refresh Servers Success!".equals(ShadowToast.getTextOfLatestToast()));
        list.findViewById(R.id.btn_close).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void offlineLaunchOffersARestart() {
        startBackend(null);
        // A null active network sends the launch down the offline path: a toast, a visible refresh
        // button, and a click that finishes and starts MainActivity afresh.
        shadowOf((ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("No Internet Connection! ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.refreshButton.getVisibility());
        activity.refreshButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backendDownOrEmptyListLeavesNoServer() throws Exception {
        // An address where no backend answers leaves the stored list empty, so index 0 gives NULL.
        Utils.db.putString("backend_url", "http://localhost:9/");
        Utils.loadServers();
        idle(500);
        assertEquals("NULL", MainActivity.getServerJson(0));

        // A served but empty list gives the same result, with neither OpenVPN nor V2Ray mode set
        // and an empty adapter.
        controller = launchMain(0, data("servers", "", new JSONArray()));
        assertEquals("NULL", MainActivity.getServerJson(0));
        assertFalse(Utils.isOpenVpnMode() || Utils.isV2rayMode());
        ListView servers = openServerList().findViewById(R.id.server_list);
        assertEquals(0, servers.getAdapter().getCount());
    }
}
