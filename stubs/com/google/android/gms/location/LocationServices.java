/*
 * Stand-in for Google Play services' LocationServices, which can't run here (Play services is
 * absent under Robolectric). Its fused location API is served over Android's own
 * LocationManager (see FusedLocationProviderApi).
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
