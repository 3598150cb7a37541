/*
 * Stand-in for Google Maps' CameraUpdateFactory, which can't be had here (Maps needs the Play
 * services app and a Maps key). It builds the plain CameraUpdate of this stand-in.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
