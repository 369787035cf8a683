package com.mibetro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mibetro.R;

public class NetworkUtils {

    /** Returns null while a network is connected, otherwise the offline message to show. */
    public static String getNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network reads as offline, and so does one that is still connecting.
        return network != null && network.isConnected() ? null : context.getString(R.string.app_offline);
    }
}
