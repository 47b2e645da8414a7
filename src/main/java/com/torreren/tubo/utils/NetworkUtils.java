package com.torreren.tubo.utils;

import com.torreren.tubo.TorrerenApp;

/**
 * Whether the phone is on a network now.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return NetUtils.isHasNet(TorrerenApp.getContext());
    }
}
