package com.mibetro.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

import app.job.model.LocationInfo;

import java.util.List;
import java.util.Locale;

/**
 * Location helpers the screens share: the device's latest known position and the address of a
 * point on the map.
 */
public class AppHelper {

    /**
     * Created on first use and kept for the life of the process.
     */
    private static AppHelper instance;

    private final Geocoder geocoder;

    private AppHelper(Context context) {
        // The locale is fixed at creation; a later locale change does not alter the language of
        // the addresses.
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    public static AppHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is used, so the singleton does not hold an activity.
            instance = new AppHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The newest fix any enabled provider holds, or null when there is none yet. The caller must
     * already hold a location permission.
     */
    @SuppressLint("MissingPermission")
    public Location getLastLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked, so a disabled provider's old fix is skipped.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // The newest fix wins by time, not by accuracy. On a tie the first provider found is
            // kept.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Always returns the point's coordinates; the address, locality and state are filled in when
     * the geocoder finds the point, and stay null when it does not (offline, or no geocoder).
     */
    public LocationInfo resolve(Context context, LatLng latLng) {
        LocationInfo info = new LocationInfo();
        // Stored as text, e.g. 12.5 becomes "12.5".
        info.setLatitudeText(String.valueOf(latLng.latitude));
        info.setLongitudeText(String.valueOf(latLng.longitude));
        try {
            // Blocks until the geocoder answers.
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // The address text is every address line joined with ", ".
                StringBuilder text = new StringBuilder();
                // getMaxAddressLineIndex is -1 when there are no lines, which leaves the address
                // empty. Lines "1 Main St" and "Springfield" give "1 Main St, Springfield".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i > 0) {
                        text.append(", ");
                    }
                    text.append(address.getAddressLine(i));
                }
                info.setAddress(text.toString());
                info.setLocality(address.getLocality());
                info.setState(address.getAdminArea());
            }
        } catch (Exception ignored) {
        }
        return info;
    }
}
