/*
 * Tells from the active network whether the phone is connected and whether by Wi-Fi or mobile, and
 * formats the Wi-Fi IPv4 address; isInSameLAN compares another address with it.
 */
package com.torreren.tubo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.torreren.tubo.TorrerenApp;

/**
 * Network state and the phone's Wi-Fi address.
 */
public class NetUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the info is null, and the three checks then return false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isHasNet(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWiFi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** The phone's IPv4 address on Wi-Fi, e.g. "192.168.1.23". */
    public static String getLocalIPAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /** Whether ip shares the first three parts of the phone's Wi-Fi address. */
    public static boolean isInSameLAN(String ip) {
        if (ip == null || ip.lastIndexOf('.') < 0) return false;
        String local = getLocalIPAddress(TorrerenApp.getContext());
        return local.substring(0, local.lastIndexOf('.')).equals(ip.substring(0, ip.lastIndexOf('.')));
    }
}
