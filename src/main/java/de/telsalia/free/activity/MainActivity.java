/*
 * The main screen of a VPN client that runs either an OpenVPN-based tunnel or a V2Ray-based one,
 * whichever mode Utils reports. onCreate chooses between the splash and the main layout and
 * registers four local broadcast receivers. Broadcasts, refreshVpnStatus and onResume turn
 * connection events into state strings or flags that drive showConnectingState, showConnectedState
 * and showDisconnectedState. The selected server is copied from stored JSON rows into
 * SharedPreferences by saveServerPrefs and read back by updateServerInfo, exportConfig and
 * connectVpn. When a connection does not come up in time, startAutoSwitchTimer's countdown moves
 * to another server; several paths read or reset the shared isSwitching flag and the
 * autoSwitchTimer field.
 */
package de.telsalia.free.activity;

import a4.l_2;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import de.blinkt.openvpn.core.OpenVPNService;
import de.fasthellvpn.free.R;
import de.telsalia.free.Api.ConnectionState;
import de.telsalia.free.App;
import de.telsalia.free.Tool.ProtectDb;

import h5.f0;
import h5.n3_2;
import h5.o_2;
import h5.v2_2;
import h5.w2_2;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import core.CryptoHelper;
import core.VpnControl;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;
import java.util.Objects;

import util.ConsentManager;
import util.HydraCheckTask;
import util.ShowLoadingTask;
import util.UpdateClickListener;
import util.Utils;

import l6.e82;
import l6.n90;
import l6.o30;
import l6.x00;

import app.listeners.NoOpEventHandler;
import app.listeners.LogEventHandler;
import app.listeners.DeferredRunnable;
import app.listeners.RatingChangedListener;
import app.listeners.UiResetTask;
import app.listeners.OpenConnectedVpnTask;
import app.listeners.DismissDialogTask;
import app.listeners.StartVpnTask;
import app.listeners.DialogDismissListener;
import app.listeners.ButtonActionListener;
import app.listeners.MainButtonClickListener;
import app.listeners.ShareActionListener;
import app.listeners.RestartActivityListener;
import app.listeners.OpenAdLinkListener;
import app.listeners.OpenAdLinkAltListener;
import app.listeners.ConnectToggleListener;
import app.listeners.ConnectLongClickListener;
import app.listeners.LoadAdsCallback;
import app.listeners.NativeAdLoadedCallback;
import app.listeners.ConnectionCheckRequest;
import app.listeners.ConnectionCheckErrorListener;

import actions.ConnectServerAction;
import actions.DelayedStartAction;
import actions.HydraConnectedAction;
import actions.RetryConnectAction;
import actions.SwitchServerAction;

import launcher.TunnelLauncher;

import o3.i_2;
import o3.p_2;

import org.json.JSONArray;
import org.json.JSONObject;

import profile.ProfileLauncher;

import responses.CheckResponseListener;

import setup.ServerSetup;

import status.TunnelState;

import tasks.PostedTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate right after setContentView, so this public static field holds the most
     * recently created screen, and other classes can reach it through it.
     */
    public static MainActivity instance;
    public RelativeLayout mainLayout,countryLayout,shareLayout, splashLayout;
    public TextView statusText, cityNameText, downloadText, uploadText;
    public NativeAd nativeAd;
    public ImageView countryImage, spacemanImage, foxImage;
    public RatingBar rateBar;

    public LottieAnimationView powerOffAnimation, foxAnimation;
    public LinearLayout refreshButton,quickDialogArrow, connectButtonLayout;
    public SkeletonRelativeLayout nativeAdLayout;
    /**
     * Static, so these dialogs outlive a single activity; serverLoadingDialog is recreated in
     * onResume whenever a server refresh is due.
     */
    public static ProgressDialog serverLoadingDialog,loadingDialog;
    public InterstitialAd interstitialAd;
    public View countryLine;
    public RelativeLayout quickDialog;
    public AnimatorSet connectAnimatorSet;
    public ObjectAnimator pulseAnimator, rotateAnimator;

    /**
     * Placeholders until updateServerInfo overwrites them with the decoded selection; serverName
     * is what the city label shows.
     */
    public String serverName = "NULL";
    public String serverCountry = "NULL";
    /**
     * True while an auto-switch countdown is ticking. Each tick sets it, and the timer's own exits
     * and every path that cancels autoSwitchTimer clear it, so startAutoSwitchTimer can refuse to
     * start a second countdown.
     */
    public boolean isSwitching = false;
    /**
     * Null until the first countdown is created, and each canceller checks for null first; only
     * the latest countdown is held here.
     */
    public CountDownTimer autoSwitchTimer;
    public ReviewManager reviewManager;

    /**
     * Registered for the "connectionState" action in onCreate and unregistered in onDestroy,
     * together with the three receivers below.
     */
    public final ConnectionState connectionStateReceiver = new ConnectionState();

    /**
     * Shares the "connectionState" action with connectionStateReceiver: each broadcast is first
     * turned into a UI state through handleVpnState, then its byte counters go to the traffic
     * labels.
     */
    public BroadcastReceiver trafficReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The two steps have separate try blocks, so an error while applying the state still
            // lets the counters update.
            try {
                String state = intent.getStringExtra("state");
                handleVpnState(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String byteOut = "";
            String byteIn = "";
            try {
                String duration = intent.getStringExtra("duration");
                byteIn = intent.getStringExtra("byteIn");
                byteOut = intent.getStringExtra("byteOut");
                // updateTraffic takes upload before download, so byteOut feeds the upload label
                // and byteIn the download label.
                updateTraffic(false, byteOut, byteIn);
            } catch (Exception e2) {
                // With reset true both labels end up blank, whatever the extras held before the
                // failure.
                updateTraffic(true, byteOut, byteIn);
                e2.printStackTrace();
            }
        }
    };

    /**
     * Receives the numeric state events handled by VpnStateCallback; it is registered and
     * unregistered with the other receivers.
     */
    public BroadcastReceiver vpnEventReceiver = new VpnStateCallback();

    /**
     * Dispatches on an integer "state" extra. Only the values 61, 62, 41 and 31 do anything, and a
     * missing extra reads as 0, which matches none of them.
     */
    public final class VpnStateCallback extends BroadcastReceiver {
        public final MainActivity outer = MainActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {

            int state = intent.getIntExtra("state", 0);
            String.valueOf(state);
            // For 61 the hydraStarted flag is raised before V2Ray is started, so a later 31 event
            // sees it and goes straight to the connected UI; HydraConnectedAction runs 120 ms
            // later.
            if (state == 61) {
                long time = intent.getLongExtra("result", 0L);

                Utils.hydraStarted = true;

                Utils.v2rayManager.startV2Ray(App.instance, true, true);
                final Handler handler = new Handler();
                handler.postDelayed(new HydraConnectedAction(this, 1), 120);
            } else if (state == 62) {
                long time = intent.getLongExtra("result", 0L);
                // Hands off to retryConnection, which allows one retry per skip stamp, so repeated
                // 62 events within the same stamp change nothing.
                retryConnection();

            } else if (state == 41) {
                // Once hydraStarted is set, 41 events are dropped; otherwise a DeferredRunnable is
                // posted after 100 ms.
                if (Utils.hydraStarted) {
                    return;
                }
                new Handler().postDelayed(new DeferredRunnable(this, 1), 100);
            } else if (state == 31) {
                // With hydra active, showConnectingState(true) runs first, and in OpenVPN mode
                // that also starts a 10 s auto-switch countdown.
                boolean isHydraActive = Utils.isHydraActive();
                if (isHydraActive) {
                    showConnectingState(true);
                    // hydraStarted is consumed here, so only the first 31 after a 61 takes this
                    // path. isNewConnection is set so that showConnectedState vibrates and posts
                    // its follow-up task once; showConnectedState does nothing while isConnected
                    // is still false.
                    if (Utils.hydraStarted) {
                        Utils.hydraStarted = false;
                        Utils.v2rayManager.OnServiceCheck();
                        Utils.isNewConnection = true;
                        showConnectedState();
                    } else {
                        // Without a preceding 61, the shared HydraCheckTask is posted after 200 ms
                        // instead.
                        new Handler().postDelayed(HydraCheckTask.INSTANCE, 200);
                    }
                } else {
                    // Outside hydra, DelayedStartAction with argument 2 runs after 200 ms.
                    new Handler().postDelayed(new DelayedStartAction(this, 2), 200);
                }

            }
        }
    }

    /**
     * Listens on "connectionStateHydra"; a CONNECTED event here is what calls connectVpn to start
     * the tunnel.
     */
    public BroadcastReceiver hydraStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String stateExtra = intent.getStringExtra("state");

            switch (stateExtra) {
                case "CONNECTED":
                    // A pending auto-switch is cancelled first, so its onFinish cannot pick
                    // another server while connectVpn starts this one.
                    if (autoSwitchTimer != null) {
                        autoSwitchTimer.cancel();
                        isSwitching = false;
                    }
                    connectVpn();
                    break;
                case "DISCONNECTED":
                    break;
                // A server error is turned into the OpenVPN service's disconnect broadcast, sent
                // through the local broadcast manager of the application context.
                case "SERVER_ERROR":
                    App app = App.instance;

                    Intent errorIntent = new Intent(OpenVPNService.disconnectAction);
                    LocalBroadcastManager.getInstance(app).sendBroadcast(errorIntent);
                    break;

            }
        }
    };

    public MainActivity() {
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String stateExtra = intent.getStringExtra("state");
                if (stateExtra.equals("UP")) {
                    showConnectingState(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isConnected()) {
                                ConnectionCheckRequest request = new ConnectionCheckRequest(
                                        new CheckResponseListener(MainActivity.this, 2),
                                        new ConnectionCheckErrorListener(MainActivity.this));
                                Volley.newRequestQueue(App.instance).add(request);
                            }
                        }
                    }, 100);
                } else if (stateExtra.equals("DOWN")) {
                    Utils.db.putBoolean("wgalive", false);
                    showDisconnectedState();
                }
            }
        };
    }

    /**
     * Static check that needs no activity. OpenVPN mode compares lastState with "CONNECTED", and
     * V2Ray mode only asks whether the manager is running, unlike isConnected, which needs
     * isRunningConnected when hydra is active. With neither mode selected the result is false.
     */
    public static boolean isVpnActive() {
        if (Utils.isOpenVpnMode()) {
            return OpenVPNService.lastState.equals("CONNECTED");
        }
        if (Utils.isV2rayMode()) {
            return Utils.v2rayManager.isRunning();
        }
        return false;
    }

    /**
     * Restarts TunnelLauncher with the OpenVPN config stored in Utils.db, stopping an active
     * tunnel first so each call begins from a stopped launcher. showConnectingState gets false, so
     * no countdown starts here; the callers in connectVpn and the auto-switch path start their
     * own.
     */
    public final void prepareConnection() {
        // Read the stored configuration of the selected server
        App appContext = App.instance;
        String vpnConfig = Utils.db.getOpenVpnConfig();

        if (TunnelState.isActive()) {
           TunnelLauncher.stop(appContext);
        }

        // Set the server configuration and start the connection
        OpenVPNService.config = vpnConfig;
        TunnelLauncher.start(appContext);

        // Update the UI to show the VPN as connecting
        showConnectingState(false);
    }

    // Method to update the UI with current server information
    public final void updateServerInfo() {
        // Get saved server details from shared preferences

        SharedPreferences sharedPref = getSharedPreferences("", Context.MODE_PRIVATE);

        // Decode server name and type
        serverName = CryptoHelper.decode(sharedPref.getString("", ""));
        CryptoHelper.decode(sharedPref.getString("", "VVNB"));

        // Decode country information
        serverCountry = CryptoHelper.decode(sharedPref.getString("", ""));

        // Hide quickDialog if the VPN is connected
        if (isConnected()) {
            // While connected, every refresh hides the quick dialog and its arrow.
            quickDialog.setVisibility(View.GONE);
            quickDialogArrow.setVisibility(View.GONE);
        }

        // Set the server name in the UI
        cityNameText.setText(serverName);

        // Set country flag based on server country
        switch (serverCountry) {
            // Maps the decoded country string to a flag drawable id; any string not listed falls
            // back to the same id as germany.
            case "luxemburg":
                countryImage.setImageResource(2131230880);
                break;
            case "canada":
                countryImage.setImageResource(2131230874);
                break;
            case "italy":
                countryImage.setImageResource(2131230878);
                break;
            case "spain":
                countryImage.setImageResource(2131230886);
                break;
            case "singapore":
                countryImage.setImageResource(2131230884);
                break;
            case "japan":
                countryImage.setImageResource(2131230879);
                break;
            case "unitedstates":
                countryImage.setImageResource(2131230890);
                break;
            case "southkorea":
                countryImage.setImageResource(2131230885);
                break;
            case "unitedkingdom":
                countryImage.setImageResource(2131230889);
                break;
            case "switzerland":
                countryImage.setImageResource(2131230887);
                break;
            case "australia":
                countryImage.setImageResource(2131230873);
                break;
            case "netherlands":
                countryImage.setImageResource(2131230881);
                break;
            case "finland":
                countryImage.setImageResource(2131230875);
                break;
            case "france":
                countryImage.setImageResource(2131230876);
                break;
            case "vietnam":
                countryImage.setImageResource(2131230892);
                break;
            case "thailand":
                countryImage.setImageResource(2131230888);
                break;
            case "poland":
                countryImage.setImageResource(2131230882);
                break;
            case "russia":
                countryImage.setImageResource(2131230883);
                break;
            case "germany":
                countryImage.setImageResource(2131230877);
                break;
            default:
                countryImage.setImageResource(2131230877);
                break;
        }

        // If the app requests a new server selection, restart the connection process

        if(  Utils.db.getBoolean("newServer")){
            // The newServer flag is cleared before reconnecting, so the switch happens once even
            // though updateServerInfo also runs from onResume, initMainScreen and the auto-switch
            // paths.
            Utils.db.putBoolean("newServer", false);

        // The old connection is dropped first. The branch below is chosen on isConnected right
        // after that call; both show the same toast and wait 1500 ms before SwitchServerAction or
        // ConnectServerAction runs.
        disconnectVpn();

        if (isConnected()) {
            Toast.makeText(this, R.string.connecting_new_server, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new SwitchServerAction(this, 1), 1500);
        } else {
            Toast.makeText(this, R.string.connecting_new_server, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ConnectServerAction(this, 1), 1500);
        }
    }
}

    // Method to set a timer for auto switching between servers

    public final void startAutoSwitchTimer(int i) {
        // Starts a countdown of i milliseconds that ticks once a second and moves to the next
        // server if the connection is still down when it runs out. Callers pass 10000 from
        // showConnectingState(true) and 13000 from connectVpn's internal-server path. No countdown
        // starts while another one is switching or while OpenVPN's lastState is CONNECTED; in that
        // case the quick dialog is hidden instead.
        ProtectDb protectDb = Utils.db;

        String.valueOf(isSwitching);
        String.valueOf(OpenVPNService.isRunning());
        String.valueOf(TunnelState.isActive());
         if (!isSwitching && !isServiceConnected()) {

            // A 13000 ms countdown gives about 13 ticks. Each tick checks the connection and may
            // end the countdown early with cancel(), which also suppresses onFinish.
            autoSwitchTimer = new CountDownTimer(i, 1000) {

                @Override
                @SuppressLint("")
                public void onTick(long j) {
                    long l = j / 1000;

                    // Only the 13 s countdown relaunches the tunnel, on each tick that finds
                    // TunnelState inactive; the 10 s countdown from showConnectingState never
                    // does.
                    if (i == 13000) {
                        String.valueOf(OpenVPNService.isRunning());
                        String.valueOf(TunnelState.isActive());
                        if(!TunnelState.isActive()) {
                            prepareConnection();
                        }
                    }

                    // Set on every tick, so startAutoSwitchTimer refuses a second countdown while
                    // this one runs.
                    isSwitching = true;
                    // A connection that comes up mid-countdown ends it: the flag is cleared, and
                    // cancel() stops both later ticks and onFinish.
                    if (isConnected()) {
                        quickDialog.setVisibility(View.GONE);
                        quickDialogArrow.setVisibility(View.GONE);
                        isSwitching = false;
                        cancel();
                        return;
                    } else {
                        // The connecting UI is restored only if its animation was hidden, and with
                        // false, so this does not start a nested countdown.
                        if (powerOffAnimation != null && powerOffAnimation.getVisibility() != View.VISIBLE) {
                            showConnectingState(false);
                        }
                    }

                    // In V2Ray mode the countdown ends on its first tick, after stopping any
                    // active OpenVPN tunnel. As a result onFinish, and with it automatic
                    // switching, is reached only in OpenVPN mode.
                    if(Utils.isV2rayMode()){
                        isSwitching = false;


                        if(TunnelState.isActive()) {
                            OpenVPNService.stopVpn(App.instance);

                        }
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    isSwitching = false;
                    // The state is checked again, because a connection may have come up after the
                    // last tick.
                    if (!MainActivity.this.isConnected()) {
                        try {


                            disconnectVpn();

                        String str = cityNameText.getText().toString().trim();
                        ProtectDb protectDb = Utils.db;

                        // A failure counter is kept per server under the displayed city name: a
                        // counter of 2 is stored as 3 here, and showConnectedState sets it back to
                        // 0 on the next success.
                        protectDb.putInt(str, protectDb.getInt(str) + 1);
                        Toast.makeText(MainActivity.this, R.string.change_server_auto2, Toast.LENGTH_SHORT).show();

                        // saveServerPrefs stores the row at Utils.getServerPosition, and
                        // updateServerInfo then shows it. The order matters because
                        // updateServerInfo reads what saveServerPrefs has just written.
                        saveServerPrefs();

                        updateServerInfo();

                            // An internal-server tunnel is stopped before the connecting UI is
                            // shown; the follow-up PostedTask runs 2000 ms later.
                            if (Utils.isInternalServerActive()) {

                                TunnelLauncher.stop(App.instance);
                            }
                        showConnectingState(false);
                        new Handler().postDelayed(new PostedTask(this, 2), 2000);

                    } catch (Exception e) {
                        // A failure anywhere in this sequence is only logged, and the countdown
                        // does not restart by itself.
                        e.printStackTrace();
                    }
                }
        }
    }.start();
} else {
            // Reached when a countdown is already switching or OpenVPN reports CONNECTED; no
            // countdown is created.
            quickDialog.setVisibility(View.GONE);
            quickDialogArrow.setVisibility(View.GONE);
}
}

    // Method to refresh VPN status and update the UI accordingly
    public final void refreshVpnStatus() {
        // With no network, the connection is dropped and the disconnected UI is posted for 300 ms
        // later. The method does not return, so the mode-specific state below is applied first and
        // the posted disconnected UI lands after it.
        if (!Utils.isOnline()) {
            disconnectVpn();
            new Handler().postDelayed(this::showDisconnectedState, 300);
        }

        // OpenVPN mode replays the service's last reported state string.
        if (Utils.isOpenVpnMode()) {
            String state = OpenVPNService.lastState;
            ProtectDb protectDb = Utils.db;

            handleVpnState(state);
        } else if (Utils.isV2rayMode()) {
            String state = "DISCONNECTED";
            if (isConnected()) {
                state = "CONNECTED";
            } else {
                if (Utils.v2rayManager.isRunning()) {
                    state = "WAIT";

                    if (Utils.isHydraActive()) {
                        Utils.v2rayManager.checkConnectify(App.instance);
                    }

                } else {
                    state = "DISCONNECTED";
                    Utils.v2rayManager.startListenBroadcast(App.instance);
                }
            }
            handleVpnState(state);
        }
    }

    /**
     * The connection test behind most UI decisions. OpenVPN mode needs lastState equal to
     * CONNECTED. In V2Ray mode a running manager is enough unless hydra is active, in which case
     * isRunningConnected must be true. With neither mode selected the result is false.
     */
    public final boolean isConnected() {
        if (Utils.isOpenVpnMode()) {
            return OpenVPNService.lastState.equals("CONNECTED");
        } else if (Utils.isV2rayMode()) {
            if(Utils.isHydraActive()) {
                Utils.v2rayManager.isRunningConnected();
                ProtectDb protectDb = Utils.db;

            return Utils.v2rayManager.isRunningConnected();
            } else{
                return Utils.v2rayManager.isRunning();

            }
        } else {
            return false;
        }
    }

    /**
     * Looks only at OpenVPN's lastState, whatever mode is selected, so its result never depends on
     * the V2Ray manager.
     */
    public final boolean isServiceConnected() {
        return OpenVPNService.lastState.equals("CONNECTED");
    }

    // Reads the selected server from the preferences and starts it
    public final void exportConfig() {
        // Builds an OpenVPN profile from the selection saved by saveServerPrefs and hands it to
        // ProfileLauncher. The config is decrypted with key index 2, and the credentials and the
        // country value with key index 1. Any exception, including a non-numeric stored server id,
        // is logged, and no profile is started.
        try {
            // Get the selected server from the shared preferences
            SharedPreferences sharedPref = getSharedPreferences("", Context.MODE_PRIVATE);
            int serverId = Integer.parseInt(sharedPref.getString("", "0"));

            String serverOvpnConfig = String.valueOf(CryptoHelper.decrypt(Utils.keys.get(2), sharedPref.getString("ZmlsZQ==", "")));

            String serverType = CryptoHelper.decode(sharedPref.getString("", "VVNB"));

            Utils.isNewConnection = true;

            String username = String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), sharedPref.getString("", "")));

            String password = String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), sharedPref.getString("", "")));


            String serverCountry = String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), sharedPref.getString("", "")));


            // A decrypted config of 20 characters or fewer is run through e82.a and decrypted
            // again with key index 2; longer results are used as they are.
            if (serverOvpnConfig.length() > 20) {
                ProtectDb protectDb = Utils.db;

            } else {

                serverOvpnConfig = String.valueOf(CryptoHelper.decrypt(Utils.keys.get(2), e82.a(serverOvpnConfig)));
            }

            String.valueOf(TunnelState.isActive());
            // With an internal server active, one more line is appended to the config: a decrypted
            // text whose XXX markers become spaces, followed by a space and a stored integer.
            if (Utils.isInternalServerActive()) {
                String body = CryptoHelper.decrypt(Utils.keys.get(1), "").value.replace("XXX", " ");
                    String ip = " " + Utils.db.getInt("");

                serverOvpnConfig = serverOvpnConfig+"\n"+body+ip;
            }

            String.valueOf(serverId);

            // The profile text holds the value read into serverCountry on its first line and the
            // config after it.
            ProfileLauncher.start(this, serverCountry + "\n" + serverOvpnConfig, serverType, username, password);




        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stops any running connection and resets the UI to the disconnected state
    public final boolean disconnectVpn() {
        // Tears down whichever tunnel is running and resets the UI to disconnected. It returns
        // true when a mode branch ran, and false when no mode is selected or a step threw.
        // connectVpn calls it first, so every connect starts from the disconnected UI.
        try {


            Utils.v2rayManager.startV2Ray(App.instance, true,true);

            // The OpenVPN connection is stopped whenever lastState is CONNECTED, whatever the
            // selected mode; the service is stopped too if either the tunnel or the service is
            // still up.
            if(isServiceConnected()){
                VpnControl.stop();

                if (TunnelState.isActive() || OpenVPNService.isRunning()) {
                    OpenVPNService.stopVpn(App.instance);
                }
            }

            // V2Ray mode also stops an active OpenVPN tunnel before resetting the UI and the
            // status label.
            if(Utils.isV2rayMode()) {
                if (TunnelState.isActive()){
                    OpenVPNService.stopVpn(App.instance);
                }
                Utils.v2rayManager.startV2Ray(App.instance, true, true);

                showDisconnectedState();
                setStatusText("connect");
                return true;
            } else {
                if (Utils.isOpenVpnMode()) {


                    // OpenVPN mode stops the connection again only if lastState still reads
                    // CONNECTED after the step above.
                    if (isServiceConnected()) {
                        VpnControl.stop();


                    }

                    showDisconnectedState();
                    setStatusText("connect");


                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Method to attach the base context and set the desired locale configuration
    @Override
    public final void attachBaseContext(Context context) {
        // Applies the language from Utils.getLanguage before any view is inflated, so resources
        // resolve in that locale. Because the check is strictly greater than N, API 24 and below
        // update the existing resources in place, while newer versions create a new context from a
        // copied configuration.
        Locale locale = new Locale(Utils.getLanguage());
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            Resources res = context.getResources();
            Configuration config = res.getConfiguration();
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the request counter for the current minute, keyed by the minute value: minute 37
        // clears request_count37.
        String keyRequestCount = "request_count" + Utils.getCurrentMinute();
        Utils.db.putInt(keyRequestCount, 0);

        Utils.loadServers();



        setContentView(R.layout.activity_mains);


        // The static handle is published only after setContentView, so it points at an activity
        // whose views exist.
        instance = this;


        // The locale is applied a second time, to the application's resources; on API 24 and below
        // those are updated in place.
        String lang = Utils.getLanguage();

        Resources resources = App.instance.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Locale locale = new Locale(lang);

        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            App.instance.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, displayMetrics);
        }

        // onePressBack is reset to false on every creation.
        Utils.db.putBoolean("onePressBack", false);

        if (!Utils.db.getBoolean("init")) {
            Utils.db.putBoolean("init", true);
        }

        // AdMob is initialised only when an app id is configured; initMainScreen has a separate
        // one-time initialisation guarded by admobFirstInit.
        if (Utils.getAdmobAppId().isEmpty()) {
        } else{

            MobileAds.initialize(this, LogEventHandler.instance);

        }
        // A new ConsentManager replaces the shared one on each creation, and the branches below
        // call check and then load on it.
        Utils.consentManager = new ConsentManager(this);


        // Initialize UI components
        statusText = findViewById(R.id.centerImage);
        foxImage = findViewById(R.id.fox_img);
        spacemanImage = findViewById(R.id.img_spaceman);
        countryImage = findViewById(R.id.img_country);
        countryLayout = findViewById(R.id.layout_country);
        cityNameText = findViewById(R.id.city_name);
        mainLayout = findViewById(R.id.layout_main);
        splashLayout = findViewById(R.id.splash_layout);
        RelativeLayout waitLayout = findViewById(R.id.wait_layout);
        quickDialog = findViewById(R.id.quick_dialog2);
        quickDialogArrow = findViewById(R.id.quick_dialog_arrow2);
        LinearLayout restartBtn = findViewById(R.id.btn_restart);
        TextView btnDismiss = findViewById(R.id.btn_dismiss);
        TextView txtRestart = findViewById(R.id.txt_restart);
        downloadText = findViewById(R.id.txt_download);
        uploadText = findViewById(R.id.txt_upload);
        refreshButton = findViewById(R.id.refrshBtn);
        nativeAdLayout = findViewById(R.id.skeletonLayout);
        TextView textView = findViewById(R.id.pbText);
        TextView pbText = findViewById(R.id.pbText);
        connectButtonLayout = findViewById(R.id.layout_connect_btn_sec);
        powerOffAnimation = findViewById(R.id.power_off_anim_id);
        LottieAnimationView chartAnim = findViewById(R.id.chart_anim);
        foxAnimation = findViewById(R.id.fox_animx);
        countryLine = findViewById(R.id.line_country);
        shareLayout = findViewById(R.id.layout_share);

        reviewManager = ReviewManagerFactory.create(this);


        // There are three start paths. An existing connection goes straight to the main screen. A
        // running V2Ray manager calls initMainScreen without changing which layout is visible.
        // Anything else shows the splash and goes through the network and update checks.
        if (isConnected()) {
            Utils.consentManager.check();
            Utils.consentManager.load();

            // show main layout
            splashLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);

            initMainScreen();

        } else if (Utils.isV2rayMode()) {
            if(Utils.v2rayManager.isRunning()){
                initMainScreen();
            }else {

                mainLayout.setVisibility(View.GONE);
                splashLayout.setVisibility(View.VISIBLE);

                Utils.consentManager.check();
                Utils.consentManager.load();

                // Offline start: the splash stays, a toast is shown and the refresh button gets
                // RestartActivityListener. initMainScreen is not called, so none of its listeners
                // are attached.
                if (!Utils.isOnline()) {

                    Toast.makeText(MainActivity.this, "No Internet Connection! ", Toast.LENGTH_LONG).show();


                    refreshButton.setVisibility(View.VISIBLE);

                    refreshButton.setOnClickListener(new RestartActivityListener(this));

                } else {

                    // An update is pending when the stored version is higher than the installed
                    // one, for example 15 against 12.
                    if (Utils.db.getInt("app_version_update") > Utils.getVersionCode()) {


                        boolean update_dialog = Utils.db.getBoolean("update_dialog");
                        String title = CryptoHelper.decode(Utils.db.getString("update_title"));
                        String mess = CryptoHelper.decode(Utils.db.getString("update_message"));
                        String link = CryptoHelper.decode(Utils.db.getString("update_link"));
                        String linkpn = CryptoHelper.decode(Utils.db.getString("update_pn"));

                        int lastVersion = Utils.db.getInt("app_version_update");

                        // The dialog is skipped when either version is 0 or the update_dialog flag
                        // is off; startup then goes on as if no update were pending.
                        if (Utils.getVersionCode() == 0 || lastVersion == 0 || !update_dialog) {
                            // DelayedStartAction with argument 1 runs 12 s after this point, and
                            // the main screen is set up right away.
                            new Handler().postDelayed(new DelayedStartAction(this, 1), 12000);
                            initMainScreen();
                        } else {
                            // The dialog cannot be cancelled and offers only the Update now
                            // button. initMainScreen is not called on this path, so the main
                            // screen is not set up behind it.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
                            builder1.setTitle(title);
                            builder1.setIcon(R.mipmap.ic_launcher);
                            builder1.setCancelable(false);

                            builder1.setMessage(mess).setCancelable(false)
                                    .setPositiveButton("Update now", new UpdateClickListener(link, linkpn, this));


                            AlertDialog alertG = builder1.create();
                            alertG.show();
                            Button S_button = alertG.getButton(DialogInterface.BUTTON_POSITIVE);
                            S_button.setTextColor(Color.GREEN);
                        }


                    } else {
                        new Handler().postDelayed(new DelayedStartAction(this, 1), 12000);

                        // show main layout

                        initMainScreen();
                    }
                }

            }

        } else {

            // The same splash sequence as the V2Ray branch above, for every other case.
            mainLayout.setVisibility(View.GONE);
            splashLayout.setVisibility(View.VISIBLE);

            Utils.consentManager.check();
            Utils.consentManager.load();

            if (!Utils.isOnline()) {

                Toast.makeText(MainActivity.this, "No Internet Connection! ", Toast.LENGTH_LONG).show();


                refreshButton.setVisibility(View.VISIBLE);

                refreshButton.setOnClickListener(new RestartActivityListener(this));

            } else {

                if (Utils.db.getInt("app_version_update") > Utils.getVersionCode()) {


                    boolean update_dialog = Utils.db.getBoolean("update_dialog");
                    String title = CryptoHelper.decode(Utils.db.getString("update_title"));
                    String mess = CryptoHelper.decode(Utils.db.getString("update_message"));
                    String link = CryptoHelper.decode(Utils.db.getString("update_link"));
                    String linkpn = CryptoHelper.decode(Utils.db.getString("update_pn"));

                    int lastVersion = Utils.db.getInt("app_version_update");

                    if (Utils.getVersionCode() == 0 || lastVersion == 0 || !update_dialog) {
                        new Handler().postDelayed(new DelayedStartAction(this, 1), 12000);
                        initMainScreen();
                    } else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
                        builder1.setTitle(title);
                        builder1.setIcon(R.mipmap.ic_launcher);
                        builder1.setCancelable(false);

                        builder1.setMessage(mess).setCancelable(false)
                                .setPositiveButton("Update now", new UpdateClickListener(link, linkpn, this));


                        android.app.AlertDialog alertG = builder1.create();
                        alertG.show();
                        Button S_button = alertG.getButton(DialogInterface.BUTTON_POSITIVE);
                        S_button.setTextColor(Color.GREEN);
                    }


                } else {
                    new Handler().postDelayed(new DelayedStartAction(this, 1), 12000);

                    // show main layout
                    initMainScreen();
                }
            }
        }
        // All four receivers are registered on every start path, including the offline one;
        // trafficReceiver and connectionStateReceiver both receive each "connectionState"
        // broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver( connectionStateReceiver, new IntentFilter("connectionState"));
         LocalBroadcastManager.getInstance(this).registerReceiver(trafficReceiver, new IntentFilter("connectionState"));
        LocalBroadcastManager.getInstance(this).registerReceiver( vpnEventReceiver, new IntentFilter(""));
        LocalBroadcastManager.getInstance(this).registerReceiver( hydraStateReceiver, new IntentFilter("connectionStateHydra"));
    }


    @Override
    public final void onDestroy() {
        // The native ad is released before the tunnel checks.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        // A tunnel that is active while OpenVPN does not report CONNECTED is stopped along with
        // the activity; an established connection keeps running after the screen is gone.
        if (  TunnelState.isActive() && !isServiceConnected()) {
            OpenVPNService.stopVpn(App.instance);

            if(isServiceConnected()){
                VpnControl.stop();

            }

        }

        // Each receiver registered in onCreate is unregistered here with the same manager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver( connectionStateReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver( trafficReceiver);

        LocalBroadcastManager.getInstance(this).unregisterReceiver( vpnEventReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver( hydraStateReceiver);
        super.onDestroy();

    }

    public static final String getServerJson(int position) {
        // Decrypts the stored server document with key index 1, parses it and returns the row at
        // position from its array as JSON text. Any failure, such as a missing preference, broken
        // JSON or a position past the end, returns the literal "NULL". new JSONObject then rejects
        // that in saveServerPrefs, so that save is skipped.
        try {
            SharedPreferences appPrefs = App.instance.getSharedPreferences("", 0);

            String jsonConfig = String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), appPrefs.getString("", "NULL")));
            JSONObject mMain = new JSONObject(jsonConfig);
            JSONArray mJsonArray = mMain.getJSONArray(CryptoHelper.decode(""));
            JSONObject mRow = mJsonArray.getJSONObject(position);
            return mRow.toString();
        } catch (Exception exception) {
            return "NULL";
        }
    }

    public static final String getFreeServerJson(int position) {
        // Does the same lookup in the "free" array of the same stored document at the same
        // position, so this array and the one read by getServerJson must line up row for row.
        try {
            SharedPreferences appPrefs = App.instance.getSharedPreferences("", 0);
            String defValue = "NULL";
            String jsonConfig = String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), appPrefs.getString("", defValue)));



            JSONObject main = new JSONObject(jsonConfig);
            JSONArray array = main.getJSONArray("free");
            array.getJSONObject(position).toString();

            return array.getJSONObject(position).toString();
        } catch (Exception exception) {
            return "NULL";
        }
    }

    // Stores the fields of the current server into the preferences
    public static final void saveServerPrefs() {
        // Copies the fields of the row at Utils.getServerPosition into preferences. Most fields
        // are encrypted with key index 1 or 2, and a few come from the matching "free" row through
        // decodeValue. All writes go into one editor and apply() is the last step, so a missing
        // field throws before apply() and none of the new values are stored.
        try {
            SharedPreferences appPrefs = App.instance.getSharedPreferences("", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = appPrefs.edit();
            final int position = Utils.getServerPosition();
            final String rowServerString = getServerJson(position);
            final JSONObject rowServerJsonObject = new JSONObject(rowServerString);

            final JSONObject  rowFreeJsonObject = new JSONObject(getFreeServerJson(position));
            rowServerJsonObject.toString();


            editor.putString("", String.valueOf(position));
            editor.putString("ZmlsZQ==", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(2), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putString("", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(1), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putString("", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(1), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putString("", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(1), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putString("", rowServerJsonObject.getString(CryptoHelper.decode("")));
            editor.putString("", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(2), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putString("", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(2), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putString("", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(2), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putString("", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(2), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putString("", CryptoHelper.decodeValue(rowFreeJsonObject.getString(CryptoHelper.decode(""))));
            editor.putString("", CryptoHelper.decodeValue(rowFreeJsonObject.getString(CryptoHelper.decode(""))));
            editor.putString("", CryptoHelper.decodeValue(rowFreeJsonObject.getString(CryptoHelper.decode(""))));
            editor.putString("", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(2), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putString("", String.valueOf(CryptoHelper.encrypt(Utils.keys.get(2), rowServerJsonObject.getString(CryptoHelper.decode("")))));
            editor.putInt("", rowServerJsonObject.getInt(CryptoHelper.decode("")));
            String.valueOf(rowServerJsonObject.getInt(CryptoHelper.decode("")));
            // apply() updates the in-memory preferences at once and writes to disk later, so
            // updateServerInfo and exportConfig called right afterwards see the new values.
            editor.apply();
            String.valueOf(position);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets up the main screen: one-time ad initialisation, ads, server info, the current state and
     * the click listeners. updateServerInfo runs before refreshVpnStatus, so a pending newServer
     * switch is started before the current state is applied.
     */
    public final void initMainScreen() {



        // admobFirstInit is stored persistently, so this block runs once until that stored flag is
        // cleared, not once per launch.
        if ((!Utils.getAdmobAppId().isEmpty() && !Utils.db.getBoolean("admobFirstInit"))) {
            Utils.db.putBoolean("admobFirstInit", true);


            MobileAds.initialize(this, NoOpEventHandler.instance);
            Utils.consentManager.check();
            Utils.consentManager.load();
        }

        Utils.db.putBoolean("first_setup_servers", true);

        loadNativeAds();
        updateServerInfo();

        refreshVpnStatus();

        // The connect button's tap and long press and the connecting animation's tap each get
        // their own listener object.
        connectButtonLayout.setOnClickListener(new ConnectToggleListener(this));
        powerOffAnimation.setOnClickListener(new MainButtonClickListener(this));
        connectButtonLayout.setOnLongClickListener(new ConnectLongClickListener(this));

        ServerSetup.init();
        String.valueOf(Utils.isOpenVpnMode());

        countryLayout.setOnClickListener(new ButtonActionListener(this,1));


        shareLayout.setOnClickListener(new ShareActionListener(this,1));

    }

    public final void retryConnection() {
        // Moves to another server after a failure, at most once per value of Utils.getSkipStamp.
        // If time_skip_config already equals the current stamp the call returns, so with a stamp
        // of 512 a second call within that stamp does nothing. connectVpn writes 1000 there, which
        // lets the next failure retry again. A non-numeric stamp throws and is only logged.
        try {
            if (Utils.db.getInt("time_skip_config") == Integer.parseInt(Utils.getSkipStamp())) {
                return;
            } else {
                Utils.db.putInt("time_skip_config", Integer.parseInt(Utils.getSkipStamp()));



                // A running countdown is cancelled, so it cannot pick yet another server on top of
                // this retry.
                if (autoSwitchTimer != null) {



                    autoSwitchTimer.cancel();
                    isSwitching = false;
                }
                // The steps are: drop the connection, announce the change, store and show the next
                // server, and show connecting, which in OpenVPN mode starts a 10 s countdown.
                // RetryConnectAction then runs 200 ms later.
                disconnectVpn();
                Toast.makeText(this, R.string.change_server_auto2, Toast.LENGTH_LONG).show();
                saveServerPrefs();
                updateServerInfo();
                showConnectingState(true);

                new Handler().postDelayed(new RetryConnectAction(this, 1), 200);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reloadServerInfo() {
        // Stores the current server selection and refreshes the labels 200 ms later.
        try {

            saveServerPrefs();

            new Handler().postDelayed(this::updateServerInfo, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleConnectToggle(boolean isLongClick) {

        // A long press forces retryConnection. A tap while not connected does nothing here. A tap
        // while connected cancels the countdown, stores wgalive as true and shows the connected
        // UI.
        if (isLongClick) {
               retryConnection();
        } else if (!isConnected()) {       // Do nothing if not connected
        } else { // Handle connected state

            if (autoSwitchTimer != null) {
                autoSwitchTimer.cancel();
            }
            // Update UI states
            Utils.db.putBoolean("wgalive", true);
            isSwitching = false;
            showConnectedState();

            if (Utils.isNewConnection) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
                Utils.setConnected(true);
                new Handler().postDelayed(new OpenConnectedVpnTask(this), 600);
            }
            Utils.isNewConnection = false;
        }

    }

    public void OpenTelegram(View view) {
        // Shows a dialog without a title that holds a rating bar. rateBar is replaced on each
        // call, and the dialog's button gets DialogDismissListener.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rate);
        rateBar = dialog.findViewById(R.id.rateBarDialog);
        rateBar.setOnRatingBarChangeListener(new RatingChangedListener(this,1));
        final LinearLayout btnDialog;
        btnDialog = dialog.findViewById(R.id.btn_dialog);
        btnDialog.setOnClickListener(new DialogDismissListener(dialog));
        // The window background is made transparent, so only the dialog layout's own drawing is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


    }

    public void ShareApp(View view) {


        // Opens the system chooser with a text/plain message holding this package's Play Store
        // link.
        String shareBody = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hell VPN");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share Hell VPN with friends"));


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showConnectingState(boolean paramBoolean) {
        // Switches the UI to connecting. With paramBoolean true in OpenVPN mode it also starts the
        // 10 s auto-switch countdown, which startAutoSwitchTimer skips while a countdown is
        // switching or OpenVPN is CONNECTED.
        if (Utils.isOpenVpnMode()) {
            if (paramBoolean) {

                startAutoSwitchTimer(10000);
            }
        }

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the animations run.
        connectButtonLayout.setVisibility(View.INVISIBLE);


        statusText.setText(R.string.connecting);

        Animation slideDown = new TranslateAnimation(0, 0, 0, 50);
        slideDown.setDuration(300);
        slideDown.setFillAfter(true);
        // Show the connecting animation and hide the fox and spaceman images
        powerOffAnimation.setVisibility(View.VISIBLE);
        powerOffAnimation.playAnimation();
        foxImage.setVisibility(View.GONE);
        spacemanImage.setVisibility(View.GONE);

        foxAnimation.setVisibility(View.VISIBLE);
        foxAnimation.setAnimation(R.raw.connecting);
        // A repeat count of Integer.MAX_VALUE keeps the connecting animation looping until another
        // state sets a different animation.
        foxAnimation.setRepeatCount(Integer.MAX_VALUE);
        foxAnimation.playAnimation();
    }

    public final void loadNativeAds() {
        // Fills the ad slot either from the internally configured ad, whose texts and icon URL are
        // decrypted with key index 1, or from an AdMob native ad. The internal ad returns early,
        // and the AdMob path runs at most once per minute value.
        if (Utils.db.getBoolean("internal_ads")) {

            nativeAdLayout.setVisibility(View.GONE);

            LinearLayout main_layout = findViewById(R.id.ad_internal);
            ImageView icon = findViewById(R.id.internal_icon);
            ImageView banner = findViewById(R.id.internal_banner);
            TextView title = findViewById(R.id.internal_title);
            TextView description = findViewById(R.id.internal_message);
            Button button = findViewById(R.id.internal_btn);

            main_layout.setVisibility(View.VISIBLE);




            title.setText(String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), Utils.db.getString("internal_ads_title"))));
            description.setText(String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), Utils.db.getString("internal_ads_message"))));
            button.setText(String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), Utils.db.getString("internal_ads_btn_text"))));

            // Load the ad icon into the image view
            k_2 requestManager = com.bumptech.glide.b_2.b(this).o.c(this);
            // The icon URL is decrypted and passed to a Glide request that is built by hand
            // instead of through a single call.
            String iconUrl = String.valueOf(CryptoHelper.decrypt(Utils.keys.get(1), Utils.db.getString("internal_ads_icon")));
            j_2 requestBuilder = new j_2<>(requestManager.a, requestManager, Drawable.class, requestManager.h).x(iconUrl);
            l_2.a();
            Objects.requireNonNull(icon, "Argument must not be null");
            w3.a_2 options;
            // Options are chosen from the icon's scale type. Centre crop has its own
            // transformation, centre inside and fit XY share one, and the three fit variants share
            // another. Any other type, or a request that fails the flag check, keeps the request
            // as it is.
            if (!w3.a_2.f(requestBuilder.a, 2048) && requestBuilder.x && icon.getScaleType() != null) {
                switch (icon.getScaleType()) {
                    case CENTER_CROP:
                        options = requestBuilder.clone().g(o3.k_2.c, new o3.h_2());
                        break;
                    case CENTER_INSIDE:
                        options = requestBuilder.clone().g(o3.k_2.b, new i_2());
                        options.I = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = requestBuilder.clone().g(o3.k_2.a, new p_2());
                        options.I = true;
                        break;
                    case FIT_XY:
                        options = requestBuilder.clone().g(o3.k_2.b, new i_2());
                        options.I = true;
                        break;
                    default:
                        options = requestBuilder;
                        break;
                }
            } else {
                options = requestBuilder;
            }
            d_2 glideContext = requestBuilder.N;
            Class transcodeClass = requestBuilder.M;
            Objects.requireNonNull(glideContext.c);
            x3.e_2 target;
            // The target is picked by the transcode class: Bitmap gets one target type and any
            // Drawable class another. Any other class throws IllegalArgumentException, and nothing
            // here catches it.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new x3.b_2(icon);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new x3.d_2(icon);
            }
            requestBuilder.w(target, options);


            // The internal ad uses only the icon, and the banner view stays hidden.
            banner.setVisibility(View.GONE);

            button.setOnClickListener(new OpenAdLinkListener(this));


            main_layout.setOnClickListener(new OpenAdLinkAltListener(this));


            return;
        }

        // AdMob loads are throttled by minute value: after a load at minute 14, calls in that
        // minute return here. Only the minute is compared, so a call at minute 14 of a later hour
        // is also skipped unless another load happened in between.
        if (Integer.parseInt(Utils.getCurrentMinute()) == Utils.db.getInt("lastMinLoadNativeAd")) {

            Utils.getCurrentMinute();
            String.valueOf(Utils.db.getInt("lastMinLoadNativeAd"));
            return;
        }

        // Native ads need the admob_is_native flag and a non-empty unit id.
        if (Utils.db.getBoolean("admob_is_native")) {
            if (!Utils.getNativeAdId(true).isEmpty()) {

                SkeletonRelativeLayout skeletonLayout = this.nativeAdLayout;
                // A task built from the skeleton layout is posted to that layout's queue before
                // the request is sent.
                skeletonLayout.post(new c.a_2(skeletonLayout));

                // The minute is stored before loading, so a call in the same minute that arrives
                // while this load is in progress returns at the check above.
                Utils.db.putInt("lastMinLoadNativeAd", Integer.parseInt(Utils.getCurrentMinute()));

                String adUnitId = Utils.getNativeAdId(false);
                h5.m_2 clientApi = o_2.f.b;
                x00 adapterCreator = new x00();
                f0 adLoaderBuilder = (f0) new h5.i_2(clientApi, this, adUnitId, adapterCreator).d(this, false);

                NativeAdLoadedCallback nativeAdListener = new NativeAdLoadedCallback(this);
                try {
                    // Listener registration errors are logged, and the load goes on without that
                    // listener.
                    adLoaderBuilder.l3(new o30(nativeAdListener));
                } catch (RemoteException e) {
                    n90.h("Failed to add google native ad listener", e);
                }

                // Both a loaded and a failed ad call a() on the skeleton layout and hide it; the
                // ad itself goes to NativeAdLoadedCallback.
                AdListener adListener = new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        MainActivity.this.nativeAdLayout.a();
                        MainActivity.this.nativeAdLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public final void onAdLoaded() {
                        MainActivity.this.nativeAdLayout.a();
                        MainActivity.this.nativeAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onAdClicked() {

                    }

                };

                try {
                    adLoaderBuilder.o2(new n3_2(adListener));
                } catch (RemoteException e) {
                    n90.h("Failed to set AdListener.", e);
                }

                AdLoader adLoader;
                try {
                    // If building fails, a loader around a fallback builder is used so that loadAd
                    // can still be called.
                    adLoader = new AdLoader(this, adLoaderBuilder.a());
                } catch (RemoteException e) {
                    n90.e("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new v2_2(new w2_2()));
                }

                adLoader.loadAd(new AdRequest(new AdRequest.Builder()));

                Utils.db.putInt("lastMinLoadNativeAd", Integer.parseInt(Utils.getCurrentMinute()));


            }
        }
    }

    public final void handleVpnState(String state) {
        // Maps a state string to the UI. DISCONNECTED also clears OpenVPN's lastState, so
        // isConnected and isServiceConnected return false afterwards, and a later refreshVpnStatus
        // replays the cleared value into the default case instead of posting the notification
        // again.
        if (state == null) return; // Exit if state is null

        switch (state) {
            case "CONNECTED":
                setStatusText("connected");
                showConnectedState();
                break;

            case "DISCONNECTED":
                setStatusText("connect");
                OpenVPNService.lastState = "";
                showDisconnectedState();

                // The notification's intent targets this activity by its class name within this
                // package.
                Intent mIntent = new Intent(Intent.ACTION_MAIN);
                mIntent.setComponent(new ComponentName(this.getApplicationContext().getPackageName(), "de.telsalia.free.activity.MainActivity"));
                Utils.showNotification(true, false, "you are not protect!", "Click to connect, Sola VPN", mIntent);
                break;

            // NONETWORK and WAIT show connecting with true, which starts a countdown in OpenVPN
            // mode.
            case "NONETWORK":
            case "WAIT":
                showConnectingState(true);
                break;

            case "CONNECTRETRY":
                break;

            case "EXITING":
                break;

            case "RECONNECTING":
                setStatusText("connecting");
                // With an internal server active, RECONNECTING only changes the label; otherwise
                // the connecting UI is shown without a countdown.
                if(Utils.isInternalServerActive()) {
                    return;
                }

                showConnectingState(false);

                break;

            case "AUTH":


                break;

            // AUTH_FAILED moves to another server through retryConnection, subject to its
            // one-retry-per-stamp limit.
            case "AUTH_FAILED":
                retryConnection();
                break;

            default:
                break;
        }

    }

    @SuppressLint("")
    public final void updateTraffic(boolean reset, String upload, String download) {
        // Writes both counters, then blanks them when reset is true; the arguments arrive as
        // upload, then download.
        downloadText.setText(download);
        uploadText.setText(upload);
        if(reset) {
            downloadText.setText("");
            uploadText.setText("");}
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showConnectedState() {
        // Does nothing unless isConnected holds, so callers can invoke it whenever a connection
        // might be up.
        if (!isConnected()) return;
        // The protocol from Utils.getProto is stored as an integer; a non-numeric value throws out
        // of this method, because nothing here catches it.
        Utils.db.putInt("last_connected_proto", Integer.parseInt(Utils.getProto()));
        Utils.getProto();


        connectButtonLayout.setVisibility(View.VISIBLE);

        // Update status text
        statusText.setText(R.string.connected_set);
        statusText.setTextColor(getResources().getColor(R.color.colorGreen));
        statusText.clearAnimation();

        // Update button appearance
        connectButtonLayout.setBackgroundResource(R.drawable.shape_circuler_connect);

        // Vibrate device if needed
        if (Utils.isNewConnection) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
            // isNewConnection is a one-shot flag: a fresh connection vibrates, is marked connected
            // and posts PostedTask with argument 1 after 100 ms. The flag is cleared right after,
            // so later refreshes skip this block.
            Utils.setConnected(true);
            new Handler().postDelayed(new PostedTask(this, 1), 100);
        }
        Utils.isNewConnection = false;

        // Create slide-up animation
        Animation slideUp = new TranslateAnimation(0, 0, 0, -1000);
        slideUp.setDuration(800);
        slideUp.setFillAfter(true);

        // Clear notifications
        NotificationManager notificationManager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification with id 1774 through the system notification service.
        notificationManager.cancel(1774);

        // Update visibility of UI elements
        powerOffAnimation.setVisibility(View.GONE);
        powerOffAnimation.cancelAnimation();
        foxImage.setVisibility(View.VISIBLE);
        foxImage.setImageResource(R.drawable.key);
        foxAnimation.setVisibility(View.GONE);
        spacemanImage.setVisibility(View.VISIBLE);

        // Create fade animations
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);

        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(1000);
        fadeOut.setDuration(1000);

        // Fade-in takes 1 s and fade-out takes 1 s starting at 1 s, so the spaceman fades in and
        // out once over 2 s; AnimationSet(false) keeps each animation's own interpolator.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(fadeOut);

        spacemanImage.setAnimation(animation);
        // Resets the displayed server's failure counter to 0 on each successful connection.
        if (cityNameText != null)

            Utils.db.putInt(cityNameText.getText().toString().trim(), 0);


        // In V2Ray mode the country line and share row are shown when a stored flag is set;
        // showDisconnectedState hides them again under the same flag.
        if(Utils.isV2rayMode()&& Utils.db.getBoolean("")){
            countryLine.setVisibility(View.VISIBLE);
           shareLayout.setVisibility(View.VISIBLE);
        }


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showDisconnectedState() {
        // Resets the UI to disconnected: cancels any countdown, clears the counters, shows the
        // power icon, hides the quick dialog and loops the sleep animation. UiResetTask with
        // argument 1 runs 200 ms later.
        statusText.setText(R.string.disconnected);
        statusText.setTextColor(getResources().getColor(R.color.white));
        statusText.clearAnimation();
        connectButtonLayout.setBackgroundResource(R.drawable.shape_circuler_not_connect);


        if (autoSwitchTimer != null) {
            autoSwitchTimer.cancel();
            isSwitching = false;
        }
        foxImage.setVisibility(View.GONE);
        downloadText.setText(R.string.nullmb);
        uploadText.setText(R.string.nullmb);
        powerOffAnimation.setVisibility(View.GONE);
        powerOffAnimation.cancelAnimation();
        foxImage.setVisibility(View.VISIBLE);
        foxImage.setImageResource(R.drawable.power_ic);
        quickDialog.setVisibility(View.GONE);
        quickDialogArrow.setVisibility(View.GONE);
        connectButtonLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new UiResetTask(this, 1), 200);
        if(Utils.db.getBoolean("")) {
            countryLine.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        }
        spacemanImage.setVisibility(View.GONE);
        foxAnimation.setVisibility(View.VISIBLE);
        foxAnimation.setAnimation(R.raw.sleep);
        foxAnimation.setRepeatCount(Integer.MAX_VALUE);
        foxAnimation.playAnimation();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK re-enters connectVpn, where VpnService.prepare should now return null. The
        // request code is not checked, and both requests in this class use 1. A refusal resets the
        // UI to disconnected.
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK)) {
            connectVpn();
        } else {


            disconnectVpn();
            showDisconnectedState();
            Toast.makeText(this, "Permission Deny !! ", Toast.LENGTH_SHORT).show();
        }
    }

    public final void connectVpn() {

        // Starts a connection for the selected mode. time_skip_config is set to 1000 so the next
        // retryConnection is not blocked by an earlier stamp, and disconnectVpn runs first so each
        // attempt begins from the disconnected UI.
        String.valueOf(Utils.getServerType());
        Utils.db.putInt("time_skip_config", 1000);
        disconnectVpn();
        if (Utils.isV2rayMode()) {
            // VpnService.prepare returns an intent while VPN permission is still needed; the
            // system dialog's answer comes back through onActivityResult.
            Intent openvpnIntent = VpnService.prepare(this);
            if (openvpnIntent != null) {
                startActivityForResult(openvpnIntent, 1);
            } else {
                showConnectingState(true);
                final SharedPreferences sharedpreferences = getSharedPreferences("", Context.MODE_PRIVATE);
                // The V2Ray config is decrypted with key index 2 and imported into the manager,
                // and StartVpnTask runs 250 ms later.
                String serverConfig = String.valueOf(CryptoHelper.decrypt(Utils.keys.get(2), sharedpreferences.getString("", "")));

                Utils.v2rayManager.importProxyAppManuel(serverConfig, App.instance);
                new Handler().postDelayed( StartVpnTask.instance, 250);

            }
            return;
        }
        if (Utils.isOpenVpnMode()) {

            // disconnectVpn has just run, so this branch is taken only if OpenVPN's lastState
            // still reads CONNECTED, and it disconnects again.
            if (isConnected()) {
                disconnectVpn();

            } else {

                Intent permissionIntent = VpnService.prepare(this);

                if (permissionIntent != null) {
                    startActivityForResult(permissionIntent, 1);
                } else{



                // For an internal server: with no active tunnel, the launcher starts with a 13 s
                // countdown. With tunnel and service both up, the profile is exported. With the
                // tunnel up but the service down, the server is marked as failed, the next one is
                // stored, and the launcher restarts with a new countdown.
                if (Utils.isInternalServerActive()) {
                    if(!TunnelState.isActive()) {

                        prepareConnection();
                        startAutoSwitchTimer(13000);

                    }else {
                        if (TunnelState.isActive() && OpenVPNService.isRunning()) {
                            exportConfig();
                        } else {
                            if (Utils.isInternalServerActive()) {

                                OpenVPNService.stopVpn(App.instance);

                                String string = cityNameText.getText().toString().trim();
                                ProtectDb protectDb2 = Utils.db;

                                protectDb2.putInt(string, protectDb2.getInt(string) + 1);
                                Toast.makeText(this, R.string.change_server_auto2, Toast.LENGTH_SHORT).show();

                                saveServerPrefs();
                                updateServerInfo();
                                prepareConnection();
                                startAutoSwitchTimer(13000);

                            }
                        }
                    }

                } else{
                    // Other servers connect by exporting the stored profile.
                    exportConfig();

                }
                }
                // The connecting label is set whether or not a permission dialog was opened.
                setStatusText("connecting");
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // A running countdown is cancelled so that it does not switch servers after the screen is
        // left.
        if (this.autoSwitchTimer != null) {
            this.autoSwitchTimer.cancel();

            this.isSwitching = false;

        }

        finish();

    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Each return to the screen refreshes the server info, resolves a stale connecting label,
        // runs the once-a-day interstitial logic, refreshes servers when due, and reloads the
        // native ad if none is held.
        super.onResume();

        updateServerInfo();

        // Update UI if VPN connecting status
        if (statusText.getText().toString().equals("CONNECTING…") && OpenVPNService.lastState.equals("CONNECTED")) {
            showConnectedState();




        }
        // Two checks cover a connecting label left from before the pause: one compares the literal
        // text and needs OpenVPN CONNECTED, the other compares the localised string and needs
        // isConnected.
        if (statusText.getText().toString().equals(getString(R.string.connecting)) && isConnected()) {

            showConnectedState();
        }

        // The interstitial block runs once per change of day value. On the first such change with
        // admob_main_random set it only sets init_customInts, and loads begin from the next day
        // change.
        if (Utils.db.getInt("current_days") != Utils.getCurrentDay()) {
            Utils.db.putInt("current_days", Utils.getCurrentDay());


            if (Utils.db.getBoolean("admob_main_random")) {
                if (!Utils.db.getBoolean("init_customInts")) {
                    Utils.db.putBoolean("init_customInts", true);

                } else {
                    if (Utils.canShowInterstitial()) {

                        if (Utils.getInterstitialAdId(true) != null && !Utils.getInterstitialAdId(true).isEmpty()) {

                            // Create an adRequest

                            AdRequest.Builder builder = new AdRequest.Builder();

                            AdRequest adRequest = new AdRequest(builder);

                            // The loaded ad goes to LoadAdsCallback, and nothing is shown here.
                            InterstitialAd.load(MainActivity.this, Utils.getInterstitialAdId(false), adRequest, new LoadAdsCallback(this));

                        }
                    }
                }
            }
        }



        Utils.v2rayManager.isRunning();
        new Handler().postDelayed(new DeferredRunnable(this, 0), 100);
        // A server refresh is due when the stored update stamp differs from Utils.getUpdateStamp.
        // When offline, the method returns here and also skips the native ad reload below.
        if (Utils.db.getInt("last_update_configs_tired") != Integer.parseInt(Utils.getUpdateStamp())) {
            if (!Utils.isOnline()) {
                return;
            }
            // A non-cancellable progress dialog is stored in the static field. ShowLoadingTask and
            // DismissDialogTask are posted for 100 ms and 5000 ms, and loadServers runs right
            // away.
            serverLoadingDialog = new ProgressDialog(this);
            serverLoadingDialog.setCancelable(false);
            serverLoadingDialog.setMessage("Receiving new servers...");
            if (serverLoadingDialog != null) {
                new Handler().postDelayed(ShowLoadingTask.INSTANCE, 100);
                new Handler().postDelayed(DismissDialogTask.instance, 5000);

            }


            Utils.loadServers();
        }
        // A reload happens only when no native ad is held, and loadNativeAds still applies its
        // per-minute limit.
        if (nativeAd == null) {
            loadNativeAds();
        }
    }

    // Method to set the status text based on the connection state
    public final void setStatusText(String status) {
        // Maps a status key to the label text. "connected" leaves the text for showConnectedState
        // to set, and unknown keys change nothing.
        switch (status) {
            case "connect":
                statusText.setText(getString(R.string.connect));
                break;
            case "connecting":
                statusText.setText(getString(R.string.connecting));
                break;
            case "connected":
                break;
            case "tryDifferentServer":
                statusText.setText("Try Different\nServer");
                break;
            case "loading":
                statusText.setText("Loading Server..");
                break;
            case "invalidDevice":
                statusText.setText("Invalid Device");
                break;
            case "authenticationCheck":
                statusText.setText("Authentication \n Checking...");
                break;
        }
    }

}
