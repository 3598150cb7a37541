/*
 * Stand-in for Google Maps' OnMapReadyCallback, which can't be had here (Maps needs the Play
 * services app and a Maps key). SupportMapFragment hands its GoogleMap to it.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
