/*
 * Stand-in for EasyWayLocation, which is on no registry. It works over Android's own
 * LocationManager (which Robolectric simulates). startLocation(): with location off (no usable
 * provider) or not allowed it reports locationCancelled(); else it registers for updates (every
 * 10 s), reports locationOn(), then on the main thread the last known fix, and each new fix after
 * it. The last known fix is GPS's, else the network's; with gpsOnly only GPS is read. endUpdates()
 * stops the updates. onActivityResult(resultCode) takes the answer to a request to turn location
 * on: RESULT_OK starts again, anything else reports locationCancelled().
 */
package com.example.easywaylocation;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class EasyWayLocation {

    private static final long UPDATE_INTERVAL = 10 * 1000;

    private final boolean gpsOnly;
    private final Listener listener;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private android.location.LocationListener updates;

    public EasyWayLocation(Context context, boolean gpsOnly, Listener listener) {
        this.gpsOnly = gpsOnly;
        this.listener = listener;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        String provider = null;
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (!gpsOnly && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            listener.locationCancelled();
            return;
        }
        endUpdates();
        final android.location.LocationListener registered = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.currentLocation(location);
            }
        };
        final Location last;
        try {
            manager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0f, registered, Looper.getMainLooper());
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            last = gps != null || gpsOnly
                    ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            manager.removeUpdates(registered);
            listener.locationCancelled();
            return;
        }
        updates = registered;
        listener.locationOn();
        if (last != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Skipped when updates were ended or restarted before it ran.
                    if (updates == registered) {
                        listener.currentLocation(last);
                    }
                }
            });
        }
    }

    public void endUpdates() {
        if (updates != null) {
            manager.removeUpdates(updates);
            updates = null;
        }
    }

    public void onActivityResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            startLocation();
        } else {
            listener.locationCancelled();
        }
    }
}
