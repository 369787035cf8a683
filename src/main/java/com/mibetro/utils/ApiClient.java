package com.mibetro.utils;

import android.content.Context;

import app.network.api.client.ApiCallback;

/**
 * Holds the one screen that has registered for API results app-wide (the customer main screen).
 */
public class ApiClient {

    private static ApiClient instance;
    private ResponseCallback callback;

    public static synchronized ApiClient getInstance(Context context) {
        // Synchronized, so concurrent first calls create a single instance.
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    public void setCallback(ResponseCallback callback) {
        // There is one slot, and a new callback replaces the previous one.
        this.callback = callback;
    }

    /** The results arrive through ApiCallback's methods, onApiResponse above all. */
    public interface ResponseCallback extends ApiCallback {
    }
}
