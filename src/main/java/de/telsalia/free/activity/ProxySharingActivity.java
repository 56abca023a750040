/*
 * Shows HTTP and SOCKS5 proxy endpoints on this device's local address, so that other devices on
 * the same Wi-Fi or hotspot can point at them. refreshProxyInfo runs from onCreate and again on
 * every resume. It resolves the host through getHostIp, which prefers the Wi-Fi address and
 * otherwise takes the first address that getSiteLocalAddresses finds on the network interfaces. If
 * no address is found, a dialog offers a refresh that reruns the whole method. attachBaseContext
 * applies the app's saved language before the layout and resources load.
 */
package de.telsalia.free.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import de.fasthellvpn.free.R;
import de.telsalia.free.App;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

import util.Utils;

public class ProxySharingActivity extends AppCompatActivity {

    public TextView ipAddressView;

    public static final int defaultId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_sharing_acitivity);

        ipAddressView = (TextView) findViewById(R.id.txt_ip_add);

        refreshProxyInfo();
    }

    public final void refreshProxyInfo() {
        // An empty result is reached when the interface scan finds nothing: "" trims to "",
        // split("\n") gives [""], and index 0 is "". Any exception inside getHostIp also gives "".
        if (getHostIp().isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("Error");
            builder.setMessage("Need connect to wifi or turn on hotspot to show ip!");
            builder.setNegativeButton("dismiss", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.setPositiveButton("refresh", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // This reruns the whole refresh, so if the address is still empty a new error
                    // dialog appears.
                    refreshProxyInfo();
                }
            });
            if (!builder.show( ).isShowing( )) {
                builder.show();
            }
        }
        String proxyInfos = "HTTP: " +
                getHostIp() +
                ":4445 \n\n" +
                " SOCKS5: " +
                getHostIp() +
                ":4444";
        ipAddressView.setText(proxyInfos);
        // Each refresh replaces the previous listener. The host is read again when the button is
        // tapped, so the link uses the address current at that moment.
        findViewById(R.id.generate_tg_proxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the SOCKS5 port goes into the link; the HTTP port 4445 is not shared here.
                String link = "https://t.me/socks?server=" + getHostIp() + "&port=4444";
                ClipboardManager clipboard = (ClipboardManager) getSystemService( CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Generated from ExampleProxy \n", link);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ProxySharingActivity.this,"Copied to clipboard",Toast.LENGTH_SHORT).show();
            }
        });
        getSiteLocalAddresses();

        getHostIp();
    }

    /**
     * Returns the Wi-Fi IP only when Wi-Fi is enabled and joined to a network (network id not -1).
     * Otherwise it returns the first site-local address. Any exception gives "", which
     * refreshProxyInfo treats as having no address.
     */
    public final String getHostIp() {
        try {
            WifiManager service = (WifiManager) App.instance.getSystemService(Context.WIFI_SERVICE);
            if (!(service.isWifiEnabled() && service.getConnectionInfo().getNetworkId() != -1)) {
                // Wi-Fi is off or not joined, as with a hotspot, so the address comes from the
                // interface scan. Of several site-local addresses, only the first in enumeration
                // order is used.
                return this.getSiteLocalAddresses( ).trim( ).split("\n")[0];
            }
            return Utils.getWifiIp( ).trim( );
        } catch (Exception e) {
            e.printStackTrace( );
            return "";
        }
    }

    /**
     * Collects every site-local address of every interface, each followed by "\n". If no
     * interfaces can be listed, the error line becomes the first line, and getHostIp then returns
     * it.
     */
    public final String getSiteLocalAddresses() {
        String ip = "";

        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces( );

            while (networkInterfaces.hasMoreElements( )) {
                NetworkInterface networkInterface = networkInterfaces.nextElement( );
                Enumeration<InetAddress> inetAdresses = networkInterface.getInetAddresses( );

                while (inetAdresses.hasMoreElements( )) {
                    InetAddress inetAddress = inetAdresses.nextElement( );

                    // True for IPv4 10/8, 172.16/12 and 192.168/16 and for IPv6 fec0::/10.
                    // Loopback, link-local and public addresses are skipped.
                    if (inetAddress.isSiteLocalAddress( )) {
                        ip += inetAddress.getHostAddress( ) + "\n";
                    }
                }
            }

        } catch (SocketException e) {
            e.printStackTrace( );
            ip += "Something Wrong! " + e.toString( ) + "\n";
        }

        return ip;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing here shows address changes made while the activity was in the background. On
        // a fresh start refreshProxyInfo runs twice, once in onCreate and once here.
        refreshProxyInfo();
        String bypassThrowIps = getHostIp( );
    }

    @Override
    public final void attachBaseContext(Context context) {

        Locale locale = new Locale(Utils.getLanguage());
        // This sets the default locale for the whole process, not only for this screen.
        Locale.setDefault(locale);

        // The test is strictly greater than N, so API 24 itself takes the else branch. The newer
        // path changes a copy of the configuration inside a wrapped context, while the older one
        // changes the shared Resources configuration in place.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration configuration = new Configuration(context.getResources( ).getConfiguration( ));
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            Resources resources = context.getResources( );
            Configuration configuration = resources.getConfiguration( );
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics( ));
        }
        // Passing the possibly wrapped context is what makes this activity's resources resolve in
        // the chosen locale.
        super.attachBaseContext(context);
    }
}
