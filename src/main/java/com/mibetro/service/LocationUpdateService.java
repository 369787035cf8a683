package com.mibetro.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationManagerProvider;

/**
 * Keeps location updates running while started, so the last known location AppHelper reads stays
 * fresh; logout stops it.
 */
public class LocationUpdateService extends Service {

    /**
     * Stopping the service runs onDestroy, which stops the location updates.
     */
    public static void stop(Context context) {
        context.stopService(new Intent(context, LocationUpdateService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each fix is kept by the LocationManager as its provider's last known location.
        SmartLocation.with(this).location(new LocationManagerProvider()).continuous().start(location -> {
        });
        // The system restarts the service after killing it, with a null intent, and the updates
        // start again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        SmartLocation.with(this).location(new LocationManagerProvider()).stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
