// Stand-in for the local SOCKS service the engines share: r is its port.
package com.flurry.service;

public final class notificationChannelSocks {
    public static String r = "4444";
}
