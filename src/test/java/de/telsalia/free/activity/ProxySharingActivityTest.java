/*
 * Drives ProxySharingActivity under Robolectric after a connect from the main screen, checking the
 * address it shows for the HTTP and SOCKS5 proxies and the link it copies. The wifi helper sets
 * the shadow Wi-Fi state before openProxy launches and connects. Resumes read the address again,
 * so tests change that state between resumes. Without a joined Wi-Fi network the activity falls
 * back to the machine's site-local addresses, which one test replaces through a static mock of
 * NetworkInterface.
 */
package de.telsalia.free.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;

import org.mockito.MockedStatic;

import de.fasthellvpn.free.R;
import de.telsalia.free.App;
import util.Utils;

import static de.telsalia.free.TestSupport.idle;
import static de.telsalia.free.TestSupport.launchMain;
import static de.telsalia.free.TestSupport.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

/** Proxy sharing, opened from the main screen's share row. */
@RunWith(RobolectricTestRunner.class)
public class ProxySharingActivityTest {
    private ActivityController<MainActivity> controller;
    private ActivityController<ProxySharingActivity> proxy;

    @After
    public void tearDown() throws InterruptedException {
        reset(controller);
    }

    /** Wi-Fi on, with the given address and network (-1: not joined); null gives no connection info. */
    private static void wifi(byte[] address, int networkId) throws Exception {
        WifiManager manager = (WifiManager) App.instance.getSystemService(Context.WIFI_SERVICE);
        manager.setWifiEnabled(true);
        // When info stays null, the shadow manager reports no connection info at all, which
        // differs from a WifiInfo with networkId -1.
        WifiInfo info = null;
        if (address != null) {
            info = ShadowWifiInfo.newInstance();
            shadowOf(info).setInetAddress(InetAddress.getByAddress(address));
            shadowOf(info).setNetworkId(networkId);
        }
        shadowOf(manager).setConnectionInfo(info);
    }

    private ProxySharingActivity openProxy() throws InterruptedException {
        controller = launchMain(1);
        MainActivity main = controller.get();
        // Connecting makes the share row visible after the idle; clicking it starts the proxy
        // screen, whose intent is then built into the second controller.
        main.connectButtonLayout.performClick();
        idle(1500);
        assertEquals(View.VISIBLE, main.shareLayout.getVisibility());
        main.shareLayout.performClick();
        assertFalse(Utils.v2rayManager.isRunning());
        proxy = Robolectric.buildActivity(ProxySharingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return proxy.get();
    }

    private static String proxyText(String ip) {
        // Matches the activity's format: HTTP on port 4445 and SOCKS5 on port 4444, both at the
        // same address.
        return "HTTP: " + ip + ":4445 \n\n SOCKS5: " + ip + ":4444";
    }

    @Test
    public void joinedWifiShowsItsAddressOnEveryResume() throws Exception {
        wifi(new byte[] {(byte) 192, (byte) 168, 1, 23}, 5);
        ProxySharingActivity activity = openProxy();
        assertEquals(proxyText("192.168.1.23"), activity.ipAddressView.getText().toString());
        // The new address appears after a resume, showing that the activity reads the Wi-Fi state
        // again on resume rather than only at creation.
        wifi(new byte[] {10, 0, 0, 7}, 5);
        proxy.pause().resume();
        assertEquals(proxyText("10.0.0.7"), activity.ipAddressView.getText().toString());
    }

    @Test
    public void wifiNotJoinedShowsTheMachinesSiteLocalAddresses() throws Exception {
        wifi(new byte[] {(byte) 192, (byte) 168, 1, 23}, -1);
        ProxySharingActivity activity = openProxy();
        // The test machine's real interfaces decide what appears, so the expected text comes from
        // the activity's own lookup: its first line is shown, and the error dialog appears exactly
        // when the list is empty.
        String addresses = activity.getSiteLocalAddresses().trim();
        assertEquals(proxyText(addresses.split("\n")[0]), activity.ipAddressView.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(addresses.isEmpty(), dialog != null && dialog.isShowing() && "Error".equals(shadowOf(dialog).getTitle().toString()));

        // A hotspot beside mobile data that has a private address: the text and the link take one address.
        NetworkInterface hotspot = mock(NetworkInterface.class);
        NetworkInterface mobileData = mock(NetworkInterface.class);
        when(hotspot.getInetAddresses()).thenAnswer(call -> Collections.enumeration(Arrays.asList(InetAddress.getByName("192.168.43.1"))));
        when(mobileData.getInetAddresses()).thenAnswer(call -> Collections.enumeration(Arrays.asList(InetAddress.getByName("10.64.2.9"))));
        try (MockedStatic<NetworkInterface> interfaces = mockStatic(NetworkInterface.class)) {
            interfaces.when(NetworkInterface::getNetworkInterfaces).thenAnswer(call -> Collections.enumeration(Arrays.asList(hotspot, mobileData)));
            proxy.pause().resume();
            assertEquals(proxyText("192.168.43.1"), activity.ipAddressView.getText().toString());
            activity.findViewById(R.id.generate_tg_proxy).performClick();
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://t.me/socks?server=192.168.43.1&port=4444", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noAddressShowsTheErrorDialogWhoseRefreshLooksAgain() throws Exception {
        // With no connection info the screen opens on the error dialog. Its positive button looks
        // up the address again, so joining Wi-Fi in between makes the address appear and closes
        // the dialog.
        wifi(null, 0);
        openProxy();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(dialog).getTitle().toString());
        wifi(new byte[] {(byte) 192, (byte) 168, 1, 23}, 5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals(proxyText("192.168.1.23"), proxy.get().ipAddressView.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTelegramLinkIsCopied() throws Exception {
        wifi(new byte[] {(byte) 192, (byte) 168, 1, 23}, 5);
        ProxySharingActivity activity = openProxy();
        // The Telegram link carries the SOCKS5 port, 4444, and a toast confirms the copy.
        activity.findViewById(R.id.generate_tg_proxy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://t.me/socks?server=192.168.1.23&port=4444", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScreenFollowsTheAppLanguage() throws Exception {
        wifi(new byte[] {(byte) 192, (byte) 168, 1, 23}, 5);
        // The language is stored before openProxy, so the proxy screen applies it when it is
        // created.
        Utils.db.putString("language", "fa");
        ProxySharingActivity activity = openProxy();
        assertEquals("fa", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
