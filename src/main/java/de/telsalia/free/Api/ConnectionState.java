/*
 * Keeps one static flag updated from broadcasts: connecting becomes true for the states WAIT, AUTH
 * and RECONNECTING.
 */
package de.telsalia.free.Api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Records from the engines' "connectionState" broadcasts whether a connection is being made.
 * Broadcasts that carry only traffic leave it as it is.
 */
public class ConnectionState extends BroadcastReceiver {
    public static boolean connecting;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra("state");
        // A missing state extra leaves the flag as it was. Any other state text, such as CONNECTED
        // or DISCONNECTED, sets it to false.
        if (state != null) {
            connecting = state.equals("WAIT") || state.equals("AUTH") || state.equals("RECONNECTING");
        }
    }
}
