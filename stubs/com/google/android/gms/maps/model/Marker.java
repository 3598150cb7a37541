/*
 * Stand-in for Google Maps' Marker, which can't be had here (Maps needs the Play services app and
 * a Maps key). A marker that GoogleMap.addMarker placed: its position and title.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
