/*
 * Stand-in for Google Maps' CameraUpdate, which can't be had here (Maps needs the Play services
 * app and a Maps key). It only holds the target and zoom that GoogleMap.moveCamera applies.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
