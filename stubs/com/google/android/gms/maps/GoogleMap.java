/*
 * Stand-in for Google Maps' GoogleMap, which can't run here (Maps needs the Play services app and
 * a Maps key). It keeps the markers and the camera it is given and redraws the plain view of
 * SupportMapFragment; getMarkers(), getCameraTarget() and getCameraZoom() show what was given.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom;
    /** The fragment's view while it exists, redrawn on every change. */
    View view;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        redraw();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The last camera target, or null while the camera has not been moved. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }
}
