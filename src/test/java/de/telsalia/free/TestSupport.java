/*
 * Shared helpers for the Robolectric tests: they start the local backend, write its URL into the
 * app's store, drive the main looper in 50 ms steps and launch MainActivity past its start-up.
 * launchMain needs the backend running before the activity is built, and waitFor bridges the
 * looper and worker threads. reset undoes what a test leaves behind, including static flags of the
 * app's classes that outlive a single test, so each test begins from the same idle state.
 */
package de.telsalia.free;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVpnService;

import backend.BackendServer;
import de.blinkt.openvpn.core.OpenVPNService;
import de.telsalia.free.activity.ConnectedVpnActivitySec;
import de.telsalia.free.activity.MainActivity;
import de.telsalia.free.activity.RewardActivity;
import util.Utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the backend stand-in, the main looper, and the app's static state between tests. */
public final class TestSupport {

    /** Serves the backend stand-in (the given data file, or the default one) and points the app at it. */
    public static void startBackend(String dataFile) {
        // A null file selects the default data; port 0 again means any free port.
        int port = dataFile == null ? BackendServer.start(0) : BackendServer.start(0, dataFile);
        Utils.db.putString("backend_url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/");
    }

    /** A copy of the backend data with (section, key, value) triples replaced, for startBackend. */
    public static String data(Object... changes) throws Exception {
        // Always starts from the file on disk, a path relative to the working directory, so
        // changes from earlier calls never accumulate.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/backend.json")), StandardCharsets.UTF_8));
        // Reads the arguments three at a time, e.g. data("a", "b", 2) sets key b of object a to 2.
        // A count that is not a multiple of three runs past the array end, and a missing section
        // makes getJSONObject throw.
        for (int i = 0; i < changes.length; i += 3) {
            data.getJSONObject((String) changes[i]).put((String) changes[i + 1], changes[i + 2]);
        }
        // The copy goes into the target directory, which must already exist. The returned path is
        // passed on to startBackend or launchMain.
        Path file = Files.createTempFile(Paths.get("target"), "backend", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        return file.toString();
    }

    /** Runs the main looper for the given time, in steps of 50 ms as a device would. */
    public static void idle(long millis) {
        // The time is rounded up to whole steps, e.g. idle(120) runs three steps, 150 ms. Posts
        // that re-post themselves interleave step by step as they would on a device.
        for (long step = 0; step < millis; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds. Each round sleeps 50 ms of real time so worker threads can finish,
        // then advances the looper 100 ms, so the wait ends after about five seconds of real time
        // and ten of looper time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        // Rechecks once more so that a timeout fails the test instead of returning silently.
        assertTrue(condition.getAsBoolean());
    }

    /** Sends a local broadcast as the engines do, and delivers it. */
    public static void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);
        // LocalBroadcastManager delivers through a handler on the main looper, so the broadcast
        // reaches receivers only when the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches MainActivity with the servers loaded and the position selected, past its splash. */
    public static ActivityController<MainActivity> launchMain(int serverPosition) throws InterruptedException {
        return launchMain(serverPosition, null);
    }

    /** The same, with the backend serving the given data file. */
    public static ActivityController<MainActivity> launchMain(int serverPosition, String dataFile) throws InterruptedException {
        // The status text pulses until connected; an unpaused Choreographer would run it forever.
        ShadowChoreographer.setPaused(true);
        // The user has granted the VPN permission.
        ShadowVpnService.setPrepareResult(null);
        startBackend(dataFile);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A nonzero stored value marks the finished server load; writing the position before that
        // could be overwritten by the load.
        waitFor(() -> Utils.db.getInt("last_update_configs_tired") != 0);
        Utils.db.putInt("server_position", serverPosition);
        // The pause/resume cycle lets the activity's resume code run again after the new position
        // is stored.
        controller.pause().resume();
        // 13 s of simulated time in 260 steps of 50 ms.
        idle(13000);
        return controller;
    }

    /** Stops what a test left running: requests, the engines, the backend and the shared flags. */
    public static void reset(ActivityController<?> controller) throws InterruptedException {
        // The backend stops first; the short real sleep lets pending requests fail on their
        // threads, and idle() then delivers their callbacks while the activity still exists.
        BackendServer.stop();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // controller is null when a test failed before launching.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // These static fields persist between tests in the same run, so each is set back to its
        // disconnected value.
        Utils.v2rayManager.stop();
        OpenVPNService.stopVpn(null);
        OpenVPNService.lastState = "";
        OpenVPNService.config = "";
        Utils.isNewConnection = false;
        Utils.hydraStarted = false;
        Utils.setConnected(false);
        ConnectedVpnActivitySec.timerRunning = false;
        RewardActivity.rewardPending = false;
    }
}
