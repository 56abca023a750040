/*
 * Drives the main screen from launch through connect, disconnect, automatic server change and
 * traffic display. Each test launches MainActivity at one server position through launchMain, acts
 * through clicks, simulated looper time and local broadcasts shaped like the engines' own, then
 * checks the status text, the engine state, the stored server position, toasts and notifications.
 * Positions index the default backend data: the tests use 0 for OpenVPN, 1 for V2Ray and 2 for a
 * server with a connection check. tearDown hands the controller to reset so that no engine or
 * static flag carries into the next test.
 */
package de.telsalia.free.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import de.blinkt.openvpn.core.OpenVPNService;
import de.fasthellvpn.free.R;
import de.telsalia.free.App;
import util.Utils;

import static de.telsalia.free.TestSupport.broadcast;
import static de.telsalia.free.TestSupport.idle;
import static de.telsalia.free.TestSupport.launchMain;
import static de.telsalia.free.TestSupport.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Connect, disconnect, change server and traffic on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * Set by launch, and replaced in returningShowsTheEnginesState; reset accepts null if a test
     * failed before launching.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() throws InterruptedException {
        reset(controller);
    }

    private void launch(int position) throws InterruptedException {
        controller = launchMain(position);
        activity = controller.get();
    }

    private void connect() {
        activity.connectButtonLayout.performClick();
        // 1500 ms of looper time is enough for the V2Ray case to reach the connected status, as
        // the first test checks.
        idle(1500);
    }

    private String status() {
        return activity.statusText.getText().toString();
    }

    /** A new connection opens ConnectedVpnActivity, and ConnectedVpnActivitySec over it (the newest comes first). */
    private void assertConnectedScreensOpened() {
        // getNextStartedActivity returns the most recent start and removes it, so the second
        // screen comes out before the first. Calling this twice consumes both starts.
        assertEquals(ConnectedVpnActivitySec.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ConnectedVpnActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private NotificationManager notifications() {
        return (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void connectInV2rayModeShowsConnectedAndOpensTheConnectedScreens() throws Exception {
        launch(1);
        // Before connecting, a notification with this title is posted; the test later expects it
        // to be gone once connected.
        assertEquals("you are not protect!", shadowOf(notifications()).getNotification(1774).extras.getString("android.title"));
        activity.connectButtonLayout.performClick();
        // Checked before any looper time passes, so the connecting state must be set directly by
        // the click.
        assertEquals(activity.getString(R.string.connecting), status());
        assertTrue(activity.connectAnimatorSet.isStarted());
        idle(1500);
        assertEquals(activity.getString(R.string.connected_set), status());
        assertEquals(activity.getColor(R.color.colorGreen), activity.statusText.getCurrentTextColor());
        assertEquals(R.drawable.key, shadowOf(activity.foxImage.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(notifications()).getNotification(1774));
        assertConnectedScreensOpened();
    }

    @Test
    public void hydraServerConnectsAfterItsConnectionCheck() throws Exception {
        launch(2);
        connect();
        // A second 1500 ms, because this server connects only after its check has run.
        idle(1500);
        assertTrue(Utils.v2rayManager.isRunningConnected());
        assertEquals(activity.getString(R.string.connected_set), status());
        assertConnectedScreensOpened();
    }

    @Test
    public void connectInOpenVpnModeRunsTheServersConfiguration() throws Exception {
        launch(0);
        connect();
        assertEquals("CONNECTED", OpenVPNService.lastState);
        // The configuration comes from the server entry in the backend data, so this text depends
        // on that file.
        assertTrue(OpenVPNService.config.contains("remote de1.example.net 1194"));
        assertEquals(activity.getString(R.string.connected_set), status());
    }

    @Test
    public void refusedPermissionShowsDisconnected() throws Exception {
        launch(1);
        // A non-null prepare result means permission is not yet granted, so the click starts the
        // permission request for a result instead of connecting.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        activity.connectButtonLayout.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Answers that request as a user who declined.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Deny !! ", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.disconnected), status());
        idle(1500);
        assertFalse(Utils.v2rayManager.isRunning());
    }

    @Test
    public void offlineConnectStartsNothing() throws Exception {
        launch(1);
        // With no active network the app treats the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.connectButtonLayout.performClick();
        idle(1500);
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertFalse(Utils.v2rayManager.isRunning());
        assertEquals(View.VISIBLE, activity.connectButtonLayout.getVisibility());
    }

    @Test
    public void tappingTheConnectingAnimationStopsTheEngine() throws Exception {
        launch(1);
        activity.connectButtonLayout.performClick();
        idle(300);
        // 300 ms after the tap the connection is still starting; tapping the animation then
        // cancels it.
        activity.powerOffAnimation.performClick();
        idle(500);
        assertFalse(Utils.v2rayManager.isRunning());
        assertEquals(activity.getString(R.string.disconnected), status());
        assertEquals(View.VISIBLE, activity.connectButtonLayout.getVisibility());
    }

    @Test
    public void disconnectDialogCancelKeepsAndConfirmDropsTheConnection() throws Exception {
        launch(1);
        connect();
        // While connected, the same button opens a disconnect dialog instead of connecting again.
        activity.connectButtonLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel_disconnect).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isConnected());

        activity.connectButtonLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect).performClick();
        idle(500);
        assertFalse(Utils.v2rayManager.isRunning());
        assertEquals(activity.getString(R.string.disconnected), status());
        assertEquals("you are not protect!", shadowOf(notifications()).getNotification(1774).extras.getString("android.title"));
    }

    @Test
    public void noConnectionInTimeSwitchesToTheNextServer() throws Exception {
        launch(3);
        // WAIT starts the timeout. After 10.5 s the switch toast has appeared, and 3 s more lets
        // the next server connect. Starting from 3, the expected next position is 0.
        broadcast(new Intent("connectionState").putExtra("state", "WAIT"));
        idle(10500);
        assertEquals(activity.getString(R.string.change_server_auto2), ShadowToast.getTextOfLatestToast());
        idle(3000);
        assertEquals(0, Utils.getServerPosition());
        assertEquals("CONNECTED", OpenVPNService.lastState);
    }

    @Test
    public void aDisconnectDuringTheCountdownKeepsTheServer() throws Exception {
        launch(3);
        broadcast(new Intent("connectionState").putExtra("state", "WAIT"));
        idle(2000);
        // DISCONNECTED at 2 s cancels the timeout. The 12 s wait is longer than the 10.5 s that
        // led to a switch in the test above, so an unchanged position shows the timeout really
        // stopped.
        broadcast(new Intent("connectionState").putExtra("state", "DISCONNECTED"));
        idle(12000);
        assertEquals(3, Utils.getServerPosition());
        assertEquals(activity.getString(R.string.disconnected), status());
    }

    @Test
    public void longPressAndAuthFailedRetryWithTheNextServerOncePerStamp() throws Exception {
        launch(1);
        connect();
        // After the long press each AUTH_FAILED moves one position on: 1 to 2 here, then 2 to 3
        // below.
        activity.connectButtonLayout.performLongClick();
        broadcast(new Intent("connectionState").putExtra("state", "AUTH_FAILED"));
        idle(1500);
        assertEquals(activity.getString(R.string.change_server_auto2), ShadowToast.getTextOfLatestToast());
        assertEquals(2, Utils.getServerPosition());

        broadcast(new Intent("connectionState").putExtra("state", "AUTH_FAILED"));
        idle(1500);
        assertEquals(3, Utils.getServerPosition());
    }

    @Test
    public void trafficIsShownAndResetWhenDisconnected() throws Exception {
        launch(1);
        connect();
        // Carries only traffic extras and no state, and is delivered synchronously, so the texts
        // can be checked at once.
        broadcast(new Intent("connectionState").putExtra("byteIn", "1.5 MB").putExtra("byteOut", "0.3 MB"));
        assertEquals("1.5 MB", activity.downloadText.getText().toString());
        assertEquals("0.3 MB", activity.uploadText.getText().toString());
        // Stops the engine directly rather than through the screen; the texts fall back to N/A
        // once the stop is observed.
        Utils.v2rayManager.stop();
        idle(500);
        assertEquals("N/A MB/s", activity.downloadText.getText().toString());
        assertEquals("N/A MB/s", activity.uploadText.getText().toString());
    }

    @Test
    public void returningShowsTheEnginesState() throws Exception {
        launch(1);
        connect();
        // The engine is held in a static field and keeps running while the activity is destroyed,
        // so the rebuilt screen must take its status from the engine.
        controller.pause().stop().destroy();
        controller = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(500);
        assertEquals(activity.getString(R.string.connected_set), status());
    }
}
