/*
 * Shows a Google map and, once it is ready, marks and zooms to the last coordinates
 * FormularioActivity holds in its static fields.
 */
package com.ixvilix.emaq.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixvilix.emaq.R;

/**
 * Map opened from the drawer. It marks the last location that FormularioActivity read.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // The cast throws if R.id.map in the layout is not a SupportMapFragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later on the main thread; mMap stays null until then.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // No marker until the form has read a location.
        if (FormularioActivity.currentLatitude != null && FormularioActivity.currentLongitude != null) {
            LatLng ultima = new LatLng(FormularioActivity.currentLatitude, FormularioActivity.currentLongitude);
            mMap.addMarker(new MarkerOptions().position(ultima).title("Última ubicación"));
            // Zoom 15 is close to street level; moveCamera jumps there without animating.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ultima, 15));
        }
    }
}
