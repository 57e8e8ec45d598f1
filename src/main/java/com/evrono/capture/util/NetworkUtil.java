package com.evrono.capture.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * One-off connectivity check for features that only work online. NetworkStateMonitor is the
 * observable counterpart for screens that follow the connection.
 */
public class NetworkUtil {

    /**
     * Uses the active network info rather than NetworkCapabilities because the app still runs on
     * API 21, where ConnectivityManager has no getActiveNetwork.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
