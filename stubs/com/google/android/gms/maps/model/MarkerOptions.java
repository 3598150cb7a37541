/*
 * Stand-in for Google Maps' MarkerOptions, which can't be had here (Maps needs the Play services
 * app and a Maps key). It keeps the position and title a marker is added with.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
