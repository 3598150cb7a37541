/*
 * Stand-in for Google Play services' location LocationListener, which can't be had here (Play
 * services is absent under Robolectric). FusedLocationProviderApi forwards Android
 * LocationManager fixes to it.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
