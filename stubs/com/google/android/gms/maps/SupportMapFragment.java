/*
 * Stand-in for Google Maps' SupportMapFragment, which can't run here (Maps needs the Play
 * services app and a Maps key). Its view draws no tiles: a plain background and, for each marker
 * of its GoogleMap, a solid dot placed around the camera target (Web Mercator at the camera
 * zoom) with the marker's title and coordinates as text below it. getMapAsync hands the map over
 * on the main thread once the view exists.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MarkerView view = new MarkerView(inflater.getContext(), map);
        map.view = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            deliver(callback);
        } else {
            pending.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /** The plain map: background, and a dot with title and coordinates for each marker. */
    static final class MarkerView extends View {
        private final GoogleMap map;
        private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MarkerView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            density = context.getResources().getDisplayMetrics().density;
            dot.setColor(Color.rgb(211, 47, 47));
            text.setColor(Color.rgb(33, 33, 33));
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(232, 238, 224));
            LatLng center = map.getCameraTarget() != null ? map.getCameraTarget() : new LatLng(0, 0);
            double worldPx = 256 * density * Math.pow(2, map.getCameraZoom());
            float radius = 8 * density;
            for (Marker marker : map.getMarkers()) {
                LatLng p = marker.getPosition();
                float x = (float) (getWidth() / 2.0 + (p.longitude - center.longitude) / 360 * worldPx);
                float y = (float) (getHeight() / 2.0
                        - (mercator(p.latitude) - mercator(center.latitude)) / (2 * Math.PI) * worldPx);
                canvas.drawCircle(x, y, radius, dot);
                float line = text.getTextSize() * 1.2f;
                if (marker.getTitle() != null) {
                    canvas.drawText(marker.getTitle(), x, y + radius + line, text);
                }
                canvas.drawText(String.format(Locale.US, "%.6f, %.6f", p.latitude, p.longitude),
                        x, y + radius + 2 * line, text);
            }
        }

        private static double mercator(double latitude) {
            return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
        }
    }
}
